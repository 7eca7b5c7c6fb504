/*
 * Holds the three views of the test attempt layout as public final fields, set once by a
 * subclass's constructor and never reassigned.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_test_attempt_layout: the views with ids.
 */
public abstract class ActivityTestAttemptLayoutBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frame;
    public final android.view.View container;
    public final android.view.View returnButton;

    protected ActivityTestAttemptLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout frame,
            android.view.View container,
            android.view.View returnButton) {
        // The superclass receives the root and the count of observed fields before the views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.container = container;
        this.returnButton = returnButton;
    }
}
