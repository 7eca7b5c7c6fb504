/*
 * Exposes a recycler view and a shimmer frame as public final fields, assigned once by a subclass
 * constructor from views it located at inflation.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerListBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    public final ShimmerFrameLayout shimmerList;

    protected AbstractShimmerListBinding(Object bindingComponent, View root, int localFieldCount,
     RecyclerView recycler, ShimmerFrameLayout shimmerList) {

        super(bindingComponent, root, localFieldCount);

        this.recycler = recycler;
        this.shimmerList = shimmerList;
    }

}
