/*
 * Abstract holder for a purchase screen with two ComposeViews, a RecyclerView, a shimmer
 * placeholder, a content ConstraintLayout, a plain included view, and nested empty-state and retry
 * bindings. The constructor forwards setup to ViewDataBinding and stores each argument in its
 * field. Both ComposeView parameters share a type, so the first fills the entry-point field and
 * the second fills stickyButtonComposeView purely by position. Swapping them would still compile
 * but would wire the wrong views.
 */
package app.layouts;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SuperBuyBaseBinding extends ViewDataBinding {

    public final ComposeView customerGluEntryPoint;
    public final EmptyStateBinding emptyState;
    public final View includeShimmer;
    public final RetryLayoutBinding retryLayout;
    public final RecyclerView recyclerView;
    public final ComposeView stickyButtonComposeView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout contentLayout;

    protected SuperBuyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView
            , EmptyStateBinding emptyStateBinding, View includeShimmer, RetryLayoutBinding retryLayoutBinding
            , ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView, ComposeView stickyBtnComposeView
            , ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.customerGluEntryPoint = composeView;
        this.emptyState = emptyStateBinding;
        this.includeShimmer = includeShimmer;
        this.retryLayout = retryLayoutBinding;
        this.shimmerLayout = shimmerFrameLayout;
        this.recyclerView = recyclerView;
        this.stickyButtonComposeView = stickyBtnComposeView;
        this.contentLayout = constraintLayout;
    }
}
