/*
 * Holds the single RadioButton of an option layout as a public final field, supplied by a subclass
 * and stored right after ViewDataBinding is initialised.
 */
package app.test.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBindingBase extends ViewDataBinding {
    @NonNull
    public final RadioButton optionRadio;
    protected RadioOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton optionRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionRadio = optionRadio;
    }
}
