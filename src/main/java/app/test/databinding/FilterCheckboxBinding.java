package app.test.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.ViewDataBinding;
import app.layouts.SingleViewBinding;

/**
 * Base class of FilterCheckboxBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class FilterCheckboxBinding extends ViewDataBinding {
    public final SingleViewBinding divider;
    public final CheckBox filterCheckbox;

    protected FilterCheckboxBinding(Object bindingComponent, View root, int localFieldCount
            , SingleViewBinding divider
            , CheckBox filterCheckbox) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.filterCheckbox = filterCheckbox;
    }
}
