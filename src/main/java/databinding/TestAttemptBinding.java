package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_quiz_overview: the views with ids.
 */
public abstract class TestAttemptBinding extends ViewDataBinding {

    protected TestAttemptBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
