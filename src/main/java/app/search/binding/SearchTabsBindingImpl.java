/*
 * Binds the search tabs layout. The constructor maps five slots, attaches the included layout's
 * binding as a child, and clears the mapping tags. No variables exist, so each pass clears the own
 * flag and flushes the child. Both hasPendingBindings and invalidateAll reach into that child.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

public class SearchTabsBindingImpl extends SearchTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // binding indices of the included layout and of the views that have ids
    static {
        // Five slots: 0 is the root, 1 is the FrameLayout (which has no id entry), 2 is the
        // include, and 3 and 4 are the tab layout and the pager.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[] {"layout_dlc_live_class_view_now"},
            new int[] { 2 }, new int[] {R.layout.layout_dlc_live_class_view_now});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.search_result_tl, 3);
        viewIds.put(R.id.search_result_vp, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SearchTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single included binding.
        super(bindingComponent, root, 1
            , (app.search.binding.LayoutDlcLiveClassViewNowBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        setContainedBinding(this.nonSearchLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.nonSearchLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.nonSearchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1, the bit just past the one field slot, and it marks a full rebind.
            this.dirtyFlags = 2;
        }
        this.nonSearchLayout.invalidateAll();
        requestRebind();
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
