/*
 * Holds a shimmer loading layout, a scroll view, two RecyclerViews and an optional included header
 * binding as public final fields, which a subclass supplies through the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstRecycler;
    /**
     * This field is nullable, so callers must check it; the view fields are marked non-null.
     */
    @Nullable
    public final BaseEmptyBinding headerBinding;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * firstRecycler and secondRecycler share a type, so only their argument order decides which
     * list each field holds.
     */
    protected ShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, BaseEmptyBinding headerBinding,
                                  androidx.core.widget.NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout,
                                  RecyclerView firstRecycler, RecyclerView secondRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
    }
}
