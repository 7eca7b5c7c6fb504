/*
 * Binds a search result screen to TabPagerWithListBinding, with a search toolbar and a no-results
 * layout included as nested bindings, plus a tab strip and a pager. The constructor registers both
 * nested bindings as contained bindings of this one, and invalidateAll, hasPendingBindings and
 * executeBindings each pass on to them. A full invalidate sets flag 4, which makes executeBindings
 * put the toolbar into its search state before both nested layouts are rebound.
 */
package app.databinding3;

import study.databinding.AbstractTitleSubtitleBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SearchResultBinding2 extends TabPagerWithListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight slots in total; the two includes sit under the root (index 0) at slots 3
        // and 4, matching the order of the layout names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_search_toolbar", "include_no_search_result_study_module"},
                new int[] {3, 4},
                new int[] {R.layout.layout_search_toolbar, com.dornerio.study_module.R.layout.include_no_search_result_study_module});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeNetworkStates, 2);
        sViewsWithIds.put(R.id.searchResult, 5);
        sViewsWithIds.put(R.id.search_result_tl, 6);
        sViewsWithIds.put(R.id.search_result_vp, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public SearchResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // on a full rebind the included toolbar is set to its search state
        if ((dirtyFlags & 4L) != 0) {
                // Any flag value with bit 4 set triggers this, so every full invalidate re-applies
                // the search state.
                this.toolbar.setSearchActive(Boolean.TRUE);
            }
        // The nested bindings are executed after the toolbar variable is set, so the new value is
        // applied in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(emptyMessage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                        return true;
                    }
            }
        // Pending work in either nested binding also counts, so this returns true even when this
        // binding's own flag is 0.
        if (toolbar.hasPendingBindings()) {
                    return true;
                }
        if (emptyMessage.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
            }
        // The nested bindings are invalidated first, then a single rebind is requested for this
        // binding.
        toolbar.invalidateAll();
        emptyMessage.invalidateAll();
        requestRebind();
    }
    private SearchResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 matches the two nested bindings; argument order follows the
        // superclass, so slot 3, the toolbar, is passed last.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[2]
                , (AbstractTitleSubtitleBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
                , (SearchToolbarBinding) bindings[3]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setContainedBinding(emptyMessage);
        // listHolder, slot 5, is also tag-cleared, in the same way as the root.
        this.listHolder.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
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
