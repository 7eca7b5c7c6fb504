/*
 * Binds the search-result screen. mapBindings fills eight slots from the root, one tagged view,
 * the ids in viewsWithIds and two included layouts. The private constructor then casts the slots
 * into AbstractMainTabsBinding's parameters. The contained bindings titleSubtitle and
 * tabContentBinding are registered with this parent, and invalidateAll, hasPendingBindings and
 * executeBindings visit both of them after handling the local dirty flag. No variables or observed
 * fields are accepted.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.study_module.R;

public class StudySearchResultBinding extends AbstractMainTabsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Sized 8 to match the eight slots mapBindings fills below.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // These layouts are included directly under slot 0, the root. The first name fills slot 3
        // and the second slot 4, which is why bindings[3] and bindings[4] are cast to binding
        // types rather than views.
        includes.setIncludes(
            0,
            new String[] {"study_tab_search_toolbar", "include_no_search_result_study_module"},
            new int[] { 3, 4 },
            new int[] { R.layout.study_tab_search_toolbar, R.layout.include_no_search_result_study_module });
        // Slot 1 appears in neither this map nor the includes, so mapBindings fills it, the
        // FrameLayout, from a binding tag in the layout.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.includeNetworkStates, 2);
        viewsWithIds.put(R.id.searchResult, 5);
        viewsWithIds.put(R.id.search_result_tl, 6);
        viewsWithIds.put(R.id.search_result_vp, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StudySearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private StudySearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots in ViewDataBinding, unlike the 0 used by the
        // layouts without includes. The slots are passed in the order 2, 4, 5, 1, 6, 7, 3 to match
        // the base-class parameters, not in ascending order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (AbstractTitleSubtitleBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (SearchToolbarBaseBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent.
        setContainedBinding(this.titleSubtitle);
        this.tabContentFrame.setTag(null);
        setContainedBinding(this.tabContentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which is still nonzero, so hasPendingBindings is true until
                // executeBindings clears it. The children are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        tabContentBinding.invalidateAll();
        titleSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With the local flag clear, the binding still counts as pending if either child has
        // unapplied bindings; tab content is checked first.
        if (tabContentBinding.hasPendingBindings()) {
            return true;
        }
        if (titleSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run after the local flag is cleared, tab content first and then the title and
        // subtitle binding.
        executeBindingsOn(tabContentBinding);
        executeBindingsOn(titleSubtitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
