/*
 * Holds five views of a question pager screen, plus the binding of its included bottom navigation,
 * as public final fields that the constructor assigns once. includeReattempt is a binding object
 * rather than a view, and the subclass registers and rebinds it alongside this one.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_subject_question_details: the views with ids and the
 * question navigation include.
 */
public abstract class TestQuestionPagerBinding extends ViewDataBinding {
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View progressBarContainer;
    public final android.widget.TextView retry;
    public final androidx.viewpager.widget.ViewPager testQuestionPager;
    public final app.test.databinding.ReattemptToggleBinding includeReattempt;

    /**
     * Arguments are positional, and the first three are all typed as plain View, so swapping them
     * still compiles but binds the wrong containers.
     */
    protected TestQuestionPagerBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyStateErrorContainer
            , android.view.View emptyStateNoNetworkContainer
            , android.view.View progressBarContainer
            , android.widget.TextView retry
            , androidx.viewpager.widget.ViewPager testQuestionPager
            , app.test.databinding.ReattemptToggleBinding includeReattempt) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateErrorContainer = emptyStateErrorContainer;
        this.emptyStateNoNetworkContainer = emptyStateNoNetworkContainer;
        this.progressBarContainer = progressBarContainer;
        this.retry = retry;
        this.testQuestionPager = testQuestionPager;
        this.includeReattempt = includeReattempt;
    }
}
