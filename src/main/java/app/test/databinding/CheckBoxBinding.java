/*
 * Abstract base that pairs a CheckBox with an included SingleViewBinding; a subclass supplies both
 * through the constructor and they are fixed after that.
 */
package app.test.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    /**
     * Holds the binding of an included layout, not a plain View.
     */
    @NonNull
    public final SingleViewBinding rootView;

    protected CheckBoxBinding(Object bindingComponent, View view, int localFieldCount, SingleViewBinding singleViewBinding, CheckBox checkBox) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = singleViewBinding;
        this.checkbox = checkBox;
    }
}
