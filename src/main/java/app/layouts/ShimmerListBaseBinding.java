/*
 * Abstract holder for a list screen that combines a RecyclerView, a shimmer placeholder, a
 * ComposeView, a divider, a root ConstraintLayout and two nested bindings for the empty and retry
 * states. The constructor forwards setup to ViewDataBinding and stores each argument. The
 * parameter order (empty state, divider, retry, shimmer, list, compose view, root) differs from
 * the field declaration order, so subclasses must follow the constructor signature.
 */
package app.layouts;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {

    public final EmptyStateBinding emptyStateLayout;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ComposeView composeView;
    public final RetryLayoutBinding retryLayout;
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyStateBinding emptyStateBinding, View divider, RetryLayoutBinding retryLayoutBinding
            , ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView, ComposeView composeView
            , ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyStateLayout = emptyStateBinding;
        this.divider = divider;
        this.retryLayout = retryLayoutBinding;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
        this.rootLayout = constraintLayout;
    }
}
