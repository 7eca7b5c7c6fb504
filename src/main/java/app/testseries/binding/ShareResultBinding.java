/*
 * Holds the share card's root layout and its three text views as final fields, stored in
 * constructor order after the ViewDataBinding setup. A subclass looks the views up and passes them
 * in.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of share_attempted_live_quiz_test_layout: the shareable result card: test name, details and marks.
 */
public abstract class ShareResultBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView testNameShareTv;
    public final TextView testDetailsTv;
    public final TextView marksTv;

    /**
     * The TextView arguments are positional, so their order must match the slots the subclass
     * fills them from.
     */
    protected ShareResultBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView testNameShareTv, TextView testDetailsTv, TextView marksTv) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.testNameShareTv = testNameShareTv;
        this.testDetailsTv = testDetailsTv;
        this.marksTv = marksTv;
    }
}
