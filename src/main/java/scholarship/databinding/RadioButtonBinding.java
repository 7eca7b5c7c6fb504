/*
 * Stores a MaterialRadioButton handed in by a subclass as a final field, giving callers direct
 * access to it. The other constructor arguments go straight to ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialRadioButton radioButton;

    protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialRadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

}
