package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout exposing a single text label.
 */
public abstract class TextLabelBinding extends ViewDataBinding {

    public final TextView label;

    protected TextLabelBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.label = textView;
    }
}
