/*
 * Binds a tabbed doubts screen with two included layouts: a toolbar inside slot 1 and a
 * filter-apply bar inside slot 2. mapBindings fills eight slots, and the constructor casts them
 * into the base fields and registers both includes as contained bindings. Every override fans out
 * to the two includes, so this binding's pending state covers theirs. There are no variables or
 * observable fields, so a rebind only clears the flag word and runs both includes.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.doubt.R;

public class DoubtTabsBinding extends DoubtTabsBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    /**
     * Slots 0 and 1 are kept privately because the base class declares no fields for them.
     */
    private final CoordinatorLayout coordinatorRoot;

    private final ConstraintLayout constraintRoot;

    /**
     * All bits are set until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot layout: 0 is the CoordinatorLayout root, 1 the ConstraintLayout, 2 the FrameLayout,
        // 3 and 4 the includes, and 5 to 7 the ids below.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"toolbar_white"}, new int[]{3}, new int[]{R.layout.toolbar_white});
        includes.setIncludes(2, new String[]{"global_filter_apply_include"}, new int[]{4}, new int[]{R.layout.global_filter_apply_include});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout2, 5);
        viewIdMap.put(R.id.doubts_tl, 6);
        viewIdMap.put(R.id.doubts_view_pager, 7);
    }

    public DoubtTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarWhiteBinding);
        ViewDataBinding.executeBindingsOn(this.globalFilterBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Either include still holding work makes this binding pending as well.
        if (this.toolbarWhiteBinding.hasPendingBindings()) {
            return true;
        }
        if (this.globalFilterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Two local fields go to super, so the invalidate-all bit is 1 shifted left by 2,
            // which is 4L.
            dirtyFlags = 4L;
        }
        this.toolbarWhiteBinding.invalidateAll();
        this.globalFilterBinding.invalidateAll();
        requestRebind();
    }

    private DoubtTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The filter include is cast to ApplyFilterBindingBase, the type the base field declares.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (TabLayout) bindings[6]
                , (ViewPager2) bindings[7]
                , (FrameLayout) bindings[2]
                , (ApplyFilterBindingBase) bindings[4]
                , (ToolbarBinding) bindings[3]
        );
        // Clears the tag that mapBindings used to locate this view; the two roots below get the
        // same treatment.
        this.appBar.setTag(null);
        setContainedBinding(this.globalFilterBinding);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setContainedBinding(this.toolbarWhiteBinding);
        setRootTag(root);
        // Called last, after both includes are registered and every root is untagged.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
