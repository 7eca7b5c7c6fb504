/*
 * Stores one public TextView, set once in the constructor after the binding state is forwarded to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView ctaTv;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView ctaTv) {
        super(bindingComponent, root, localFieldCount);
        this.ctaTv = ctaTv;
    }

}
