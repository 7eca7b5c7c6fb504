package app.databinding3;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout exposing a single radio button.
 */
public abstract class RadioItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    protected RadioItemBinding(Object obj, View view, int i, RadioButton radioButton) {
        super(obj, view, i);
        this.radioButton = radioButton;
    }
}
