package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_winner_parent: the views with ids.
 */
public abstract class WinnerImageListBinding extends ViewDataBinding {

    protected WinnerImageListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
