/*
 * Holds typed references to a header binding, a divider, a RecyclerView, a ShimmerFrameLayout and
 * a Space for a concrete subclass to fill. headerLayout is itself an EmptyStateBinding, a nested
 * binding for an included layout rather than a plain view. The constructor only forwards the local
 * field count to ViewDataBinding and stores the five references once.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {

    public final app.databinding3.EmptyStateBinding headerLayout;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final androidx.legacy.widget.Space spacer;
    /**
     * The references are final, so a subclass sets them only through this constructor and they
     * cannot change after construction.
     */
    protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding3.EmptyStateBinding headerLayout
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView listRecycler
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , androidx.legacy.widget.Space spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.listRecycler = listRecycler;
        this.shimmerLayout = shimmerLayout;
        this.spacer = spacer;
    }

}
