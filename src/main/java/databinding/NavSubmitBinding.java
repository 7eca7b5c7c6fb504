package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_attempt_navigation: the views with ids.
 */
public abstract class NavSubmitBinding extends ViewDataBinding {

    protected NavSubmitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
