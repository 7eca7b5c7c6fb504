/*
 * Exposes the dashboard's two RecyclerViews, content layout, shimmer container and the nested
 * skillBookNow binding as final public fields; skillBookNow is a child binding rather than a View.
 * Each value is assigned once by the constructor in parameter order.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SeriesDashboardBindingBase extends ViewDataBinding {
    public final RecyclerView categoryRv;
    public final ActionCardBaseBinding skillBookNow;
    public final ConstraintLayout contentLayout;
    public final RecyclerView programRv;
    public final ShimmerFrameLayout shimmerUpcoming;

    /**
     * Forwards the component, root and local field count to ViewDataBinding before storing the
     * references; nothing is checked, so nulls pass through.
     */
    protected SeriesDashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView categoryRv, ActionCardBaseBinding skillBookNow, ConstraintLayout contentLayout, RecyclerView programRv, ShimmerFrameLayout shimmerUpcoming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRv = categoryRv;
        this.skillBookNow = skillBookNow;
        this.contentLayout = contentLayout;
        this.programRv = programRv;
        this.shimmerUpcoming = shimmerUpcoming;
    }

}
