/*
 * Base binding that holds a tab strip over a list, a shimmer placeholder with its included view, a
 * bottom ComposeView and two included state bindings. A subclass builds it by passing each view to
 * the protected constructor, which only stores them.
 */
package app.lorvelin;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A tabbed list with its shimmer placeholder, a bottom compose view and the two included
 * no-network / error states, in the order ShimmerTabsBinding passes them.
 */
public abstract class ContentTabsBinding extends ViewDataBinding {
    public final ComposeView bottomComposeView;
    /**
     * Holds an included EmptyStateBinding, and headerView below likewise holds a
     * RetryLayoutBinding, so both are reached as bindings rather than as views.
     */
    public final EmptyStateBinding carouselView;
    public final View includeShimmer;
    public final RecyclerView itemsRv;
    public final RetryLayoutBinding headerView;
    public final ShimmerFrameLayout shimmerFrame;
    public final TabLayout tabs;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it.
     */
    protected ContentTabsBinding(Object bindingComponent, View root, int localFieldCount, ComposeView bottomComposeView, EmptyStateBinding carouselView, View includeShimmer, RecyclerView itemsRv, RetryLayoutBinding headerView, ShimmerFrameLayout shimmerFrame, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.bottomComposeView = bottomComposeView;
        this.carouselView = carouselView;
        this.includeShimmer = includeShimmer;
        this.itemsRv = itemsRv;
        this.headerView = headerView;
        this.shimmerFrame = shimmerFrame;
        this.tabs = tabs;
    }
}
