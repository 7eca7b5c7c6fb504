/*
 * Binds a ConstraintLayout root with a section title and a RecyclerView to SectionBaseBinding,
 * looked up through a three-slot ViewDataBinding.mapBindings array. No variables exist, so
 * mDirtyFlags only moves between 1 after invalidation and 0 after executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SectionBinding extends SectionBaseBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * section_title_tv is slot 1 and attempted_section_rv is slot 2; with the root in slot 0 that
     * makes 3 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.section_title_tv, 1);
        viewIdMap.put(R.id.attempted_section_rv, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 2 comes first because the parent constructor takes recyclerView
        // before titleText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: there are no layout variables for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change asks for a rebind.
        return false;
    }
}
