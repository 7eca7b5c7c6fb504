/*
 * Wraps a layout with a single TextView, which the constructor stores as a final public field on
 * behalf of subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {



    @NonNull
    public final TextView text;



    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
