/*
 * Holds typed references to a home screen's views: three ConstraintLayouts, a shimmer layout,
 * header and footer views, a RecyclerView, and four fields for nested parts typed by other
 * classes, all passed in by a subclass. It also settles two ViewDataBinding hooks for every
 * subclass: no variable is accepted, and no observed field change triggers a rebind.
 */
package app.lorvelin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final BaseLayoutBinding composeBinding;

    @NonNull
    public final NextActivityLorveLin cardBinding;

    @NonNull
    public final ResumeBaseBinding menuBinding;

    @NonNull
    public final LiveClassBottomStickyBinding listBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Parameters are stored in the order given. Several share a type, so a swapped argument would
     * compile and land in the wrong field.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, ShimmerFrameLayout shimmerView, View headerView,
            View footerView, BaseLayoutBinding composeBinding, NextActivityLorveLin cardBinding,
            ResumeBaseBinding menuBinding, LiveClassBottomStickyBinding listBinding,
            RecyclerView recyclerView, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.shimmerView = shimmerView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.composeBinding = composeBinding;
        this.cardBinding = cardBinding;
        this.menuBinding = menuBinding;
        this.listBinding = listBinding;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Always false: the layout observes no fields, so no change notification marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id by returning false, which tells callers the variable is not part
     * of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
