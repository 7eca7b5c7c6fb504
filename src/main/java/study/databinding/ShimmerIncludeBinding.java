/*
 * Abstract base for a binding that exposes three views: a header view, the binding of an included
 * shimmer layout, and a ShimmerFrameLayout. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then stores the three references once as public final
 * fields.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerIncludeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final study.databinding.ShimmerGalveVanFragmentBinding shimmerTabInclude;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    protected ShimmerIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , study.databinding.ShimmerGalveVanFragmentBinding shimmerTabInclude
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.shimmerTabInclude = shimmerTabInclude;
        this.shimmerLayout = shimmerLayout;
    }

}
