/*
 * Binds a layout of a ConstraintLayout root holding tabs and a pager. mapBindings finds the views
 * by id and puts them in three slots. The tabs and pager go to TabsPagerBaseBinding, and the root
 * is kept privately. With no variables and no observed fields, its one piece of state is the dirty
 * flag, which invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.study_module.R;

public class TabsPagerBinding extends TabsPagerBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Tabs go to slot 1 and the pager to slot 2, after the root in slot 0, which gives the
        // count of 3 passed below.
        viewsWithIds.put(R.id.tabs, 1);
        viewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TabsPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TabsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the base-class order, so slots 1 and 2 are passed as they
        // are.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag so the root carries this binding rather than the
        // tag mapBindings used.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Once executeBindings sets the flag to 0,
                // hasPendingBindings returns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
