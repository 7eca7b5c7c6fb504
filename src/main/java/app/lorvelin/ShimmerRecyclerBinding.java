/*
 * Abstract binding base holding a RecyclerView, a ShimmerFrameLayout and a plain View, each stored
 * from the constructor in declared order.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {

    /**
     * Typed only as View, so callers get base View methods unless they cast.
     */
    public final android.view.View examFragmentLoader;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLoader;

    protected ShimmerRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View examFragmentLoader, androidx.recyclerview.widget.RecyclerView recycler, com.facebook.shimmer.ShimmerFrameLayout shimmerLoader
            ) {
        super(bindingComponent, root, localFieldCount);
        this.examFragmentLoader = examFragmentLoader;
        this.recycler = recycler;
        this.shimmerLoader = shimmerLoader;
    }

}
