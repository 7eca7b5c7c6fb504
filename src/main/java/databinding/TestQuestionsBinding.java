/*
 * Abstract base binding that stores five views of a questions layout (three containers, a card and
 * a text view) as public final fields. A subclass's constructor supplies them after mapping the
 * layout.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_questions_reattempt: the views with ids.
 */
public abstract class TestQuestionsBinding extends ViewDataBinding {
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final androidx.cardview.widget.CardView gotItBtn2;
    public final android.view.View progressBarContainer;
    public final android.widget.TextView retry;

    protected TestQuestionsBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyStateErrorContainer
            , android.view.View emptyStateNoNetworkContainer
            , androidx.cardview.widget.CardView gotItBtn2
            , android.view.View progressBarContainer
            , android.widget.TextView retry) {
        // The superclass is set up first, then each field is assigned once from its matching
        // parameter; nothing here checks the views for null.
        super(bindingComponent, root, localFieldCount);
        this.emptyStateErrorContainer = emptyStateErrorContainer;
        this.emptyStateNoNetworkContainer = emptyStateNoNetworkContainer;
        this.gotItBtn2 = gotItBtn2;
        this.progressBarContainer = progressBarContainer;
        this.retry = retry;
    }
}
