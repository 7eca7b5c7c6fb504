/*
 * Holds a final reference to a single radio button, which a subclass finds in its inflated layout
 * and passes through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OptionRadioBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton option;

    protected OptionRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option = option;
    }
}
