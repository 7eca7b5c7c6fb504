/*
 * Declares the fields that FilterCheckboxBinding fills with the layout's checkbox, the image
 * beside it and the label. Each is final and set once through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of FilterCheckboxBinding: the views its layout holds, by id, and its variables.
 */
public abstract class FilterCheckboxBaseBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkbox;
    public final android.widget.ImageView checkboxIv;
    public final android.widget.TextView filterTv;

    protected FilterCheckboxBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.CheckBox checkbox
            , android.widget.ImageView checkboxIv
            , android.widget.TextView filterTv) {
        // localFieldCount comes from the subclass and is passed on to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.checkboxIv = checkboxIv;
        this.filterTv = filterTv;
    }
}
