/*
 * Abstract base for a binding that exposes a network-state view, a ShimmerFrameLayout and a
 * RecyclerView. Subclasses pass the already-cast views through this constructor. It hands the
 * binding component, root and local field count to ViewDataBinding, then stores the three public
 * final references.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View networkStatesView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subjectRecyclerView;

    protected ShimmerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View networkStatesView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , androidx.recyclerview.widget.RecyclerView subjectRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkStatesView = networkStatesView;
        this.shimmerLayout = shimmerLayout;
        this.subjectRecyclerView = subjectRecyclerView;
    }

}
