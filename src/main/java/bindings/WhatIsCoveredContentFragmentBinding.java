/*
 * Data binding for a tab screen layout with two included layouts (an enroll item and a back-arrow
 * toolbar), plus a divider, a separator, a tab layout and a view pager. The static tables tell
 * mapBindings which slot of the seven-element array each view lands in, and the private
 * constructor hands those slots to BaseTabsBinding in that order. With no variables, the dirty
 * flag only records that a first bind is pending. invalidateAll, hasPendingBindings and
 * executeBindings each also pass the same request on to the two included bindings.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding2.BaseTabsBinding;
import app.layouts.EnrollButtonsBindingBase;
import app.layouts.ToolbarSearchBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout what_is_covered_content_fragment: the views of BaseTabsBinding in its order, no variables.
 */
public class WhatIsCoveredContentFragmentBinding extends BaseTabsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and the includes take slots 1 and 3, matching the casts to
        // EnrollButtonsBindingBase and ToolbarSearchBinding in the constructor.
        sIncludes.setIncludes(0, new String[] {"course_selling_enroll_now_item", "toolbar_back_arrow_textview"}, new int[] {1, 3}, new int[] {R.layout.course_selling_enroll_now_item, R.layout.toolbar_back_arrow_textview});
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Starts with all bits set, so a new binding counts as pending until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public WhatIsCoveredContentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WhatIsCoveredContentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EnrollButtonsBindingBase) bindings[1],
                (View) bindings[2],
                (ToolbarSearchBinding) bindings[3],
                (View) bindings[4],
                (TabLayout) bindings[5],
                (ViewPager2) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registering the included bindings as children ties their lifecycle and rebinding to this
        // binding.
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.cardInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        cardInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included layouts keep their own flags and bindings; this binding has nothing of its
        // own to set, so running them is all it does.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(cardInclude);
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
