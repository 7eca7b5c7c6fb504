/*
 * Abstract holder for the single checkbox of a saved-type filter item; a subclass finds the
 * checkbox and passes it in, and the constructor stores it as a final field.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_saved_type_filter: the views with ids.
 */
public abstract class FilterCheckboxBinding extends ViewDataBinding {

    public final android.widget.CheckBox filterCheckbox;

    protected FilterCheckboxBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.CheckBox filterCheckbox) {
        super(bindingComponent, root, localFieldCount);
        this.filterCheckbox = filterCheckbox;
    }
}
