package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout filter_bottom_nav: the views with ids.
 */
public abstract class FilterBottomSheetBinding extends ViewDataBinding {

    protected FilterBottomSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
