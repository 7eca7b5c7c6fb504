/*
 * Abstract binding base whose only view is a RadioButton, stored once by the constructor in a
 * public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    protected RadioItemBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton) {
        super(bindingComponent, view, localFieldCount);
        this.radioButton = radioButton;
    }
}
