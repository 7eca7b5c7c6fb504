/*
 * Binds a layout into CouponBaseBinding: a ConstraintLayout root, a FrameLayout, a View, a
 * TabLayout and a ViewPager2. Three views have ids mapped to slots 2 to 4; the root and the
 * FrameLayout in slot 1 have no entry, so mapBindings places them from their binding tags. The
 * layout has no variables, so the dirty flag only records a pending rebind.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.tb_super.R;

public class SuperPurchasedBinding extends CouponBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.includeLoadingItems, 2);
        viewsWithIds.put(R.id.super_purchased_tl, 3);
        viewsWithIds.put(R.id.super_purchased_vp, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public SuperPurchasedBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SuperPurchasedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[2], (FrameLayout)bindings[1], (TabLayout)bindings[3], (ViewPager2)bindings[4]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tag on loadingItemsView, a superclass field, after the root's;
        // setRootTag then stores this binding on the root.
        loadingItemsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
