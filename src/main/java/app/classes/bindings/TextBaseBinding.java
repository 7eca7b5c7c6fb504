package app.classes.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for a layout whose only view is one text view.
 */
public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView text;

    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
