/*
 * Holds a list screen's views: a nested EmptyStateBinding3 for the empty case, a divider, a
 * RecyclerView and a ShimmerFrameLayout loading placeholder. The empty state is kept as a binding,
 * so its image and texts are reached through it. All four are set once by the protected
 * constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ShimmerListBinding3 extends ViewDataBinding {

    @NonNull
    public final EmptyStateBinding3 emptyState;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ShimmerFrameLayout shimmer;

    protected ShimmerListBinding3(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                  @NonNull EmptyStateBinding3 emptyState, @NonNull View divider, @NonNull RecyclerView list,
                                  @NonNull ShimmerFrameLayout shimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.divider = divider;
        this.list = list;
        this.shimmer = shimmer;
    }
}
