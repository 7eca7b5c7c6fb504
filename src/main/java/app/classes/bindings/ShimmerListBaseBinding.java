package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding extends ViewDataBinding{

    public final RecyclerView recycler;

    public final ShimmerFrameLayout shimmerUpcoming;

    protected ShimmerListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler, ShimmerFrameLayout shimmerUpcoming) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.shimmerUpcoming = shimmerUpcoming;
    }
}
