package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_unique_feature_list_layout: the views with ids.
 */
public abstract class UniqueFeaturesBinding extends ViewDataBinding {

    protected UniqueFeaturesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
