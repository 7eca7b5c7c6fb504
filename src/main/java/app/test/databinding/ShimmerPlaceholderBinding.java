package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_test_attempt_shimmer_loading: its layout holds no views with ids and no variables.
 */
public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
    protected ShimmerPlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
