/*
 * Abstract binding for a loading layout. It exposes an empty view, a loader view, a practice
 * layout, a parent RecyclerView and a ShimmerFrameLayout. The practice layout is held as its own
 * binding type, ShimmerPracticeBindingBase, rather than as a View. The constructor stores every
 * argument once ViewDataBinding's setup is done.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoaderBaseBinding extends ViewDataBinding {

    public final View emptyView;

    public final View loaderView;
    public final ShimmerPracticeBindingBase practiceLayout;
    public final RecyclerView parentRecyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerLoaderBaseBinding(Object bindingComponent, View view, int localFieldCount, View emptyView, View loaderView, ShimmerPracticeBindingBase practiceLayout, RecyclerView parentRecyclerView, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.emptyView = emptyView;
        this.loaderView = loaderView;
        this.practiceLayout = practiceLayout;
        this.parentRecyclerView = parentRecyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
