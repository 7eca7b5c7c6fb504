/*
 * Holds typed references to a list screen's button and RecyclerView plus a nested empty-state
 * binding, all assigned once in the protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DoubtRecyclerBinding extends ViewDataBinding {
    public final Button answerNowButton;

    public final RecyclerView doubtRv;

    /**
     * A nested binding, not a view; the subclass registers it as contained and forwards refresh
     * calls to it.
     */
    public final EmptyStateBaseBinding commonEmptyState;

    protected DoubtRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button answerNowButton, RecyclerView doubtRv, EmptyStateBaseBinding commonEmptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerNowButton = answerNowButton;
        this.doubtRv = doubtRv;
        this.commonEmptyState = commonEmptyState;
    }
}
