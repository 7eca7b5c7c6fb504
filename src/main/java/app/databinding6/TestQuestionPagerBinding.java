package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_subject_question_details: the views with ids.
 */
public abstract class TestQuestionPagerBinding extends ViewDataBinding {
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View progressBarContainer;
    public final android.widget.TextView retry;

    protected TestQuestionPagerBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyStateErrorContainer
            , android.view.View emptyStateNoNetworkContainer
            , android.view.View progressBarContainer
            , android.widget.TextView retry) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateErrorContainer = emptyStateErrorContainer;
        this.emptyStateNoNetworkContainer = emptyStateNoNetworkContainer;
        this.progressBarContainer = progressBarContainer;
        this.retry = retry;
    }
}
