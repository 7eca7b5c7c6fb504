package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_choose_section_item: the views with ids.
 */
public abstract class SubsectionItemBinding extends ViewDataBinding {

    protected SubsectionItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
