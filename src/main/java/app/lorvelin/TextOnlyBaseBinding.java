/*
 * Abstract binding with a single TextView, stored in a public final field once ViewDataBinding's
 * constructor has run.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBaseBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextOnlyBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }
}
