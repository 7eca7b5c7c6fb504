/*
 * Holds a shimmer frame, two plain views, a BaseLayoutBinding, a recycler and the root constraint
 * layout, each assigned once in the constructor.
 */
package app.lorvelin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerDashboardBinding extends ViewDataBinding {

    public final BaseLayoutBinding includedState;
    public final RecyclerView recycler;
    public final ShimmerFrameLayout shimmer;
    public final ConstraintLayout root;
    public final View viewOne;
    public final View viewTwo;

    /**
     * The parameters start with shimmer and the two views, unlike the field order, so subclasses
     * must follow this list; viewOne and viewTwo share a type and would swap silently.
     */
    protected AbstractShimmerDashboardBinding(Object bindingComponent, View root, int localFieldCount,
     ShimmerFrameLayout shimmer, View viewOne, View viewTwo, BaseLayoutBinding includedState, RecyclerView recycler, ConstraintLayout rootLayout) {

        super(bindingComponent, root, localFieldCount);

        this.shimmer = shimmer;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.includedState = includedState;
        this.recycler = recycler;
        this.root = rootLayout;
    }

}
