package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_pause_test: the views with ids.
 */
public abstract class TestPauseConfirmationBinding extends ViewDataBinding {

    protected TestPauseConfirmationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
