package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_attempt_vp: the views with ids.
 */
public abstract class TestQuizBinding extends ViewDataBinding {

    protected TestQuizBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
