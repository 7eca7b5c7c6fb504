/*
 * Binding for the pro-tag section layout, with no variables. mapBindings fills five slots, and the
 * private constructor passes slots 3, 1, 2 and 4 to ProTagBaseBinding as left icon, container,
 * divider and title. It keeps the root ConstraintLayout from slot 0 itself. The dirty-flag methods
 * only record whether a rebind is pending.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ProTagSectionBinding extends ProTagBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this table, so mapBindings fills it from the view's binding tag in the
        // layout rather than from an id.
        sViewsWithIds.put(R.id.pro_tag_include, 2);
        sViewsWithIds.put(R.id.optionalSection_checkBox, 3);
        sViewsWithIds.put(R.id.section_title_tv, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;
    private long mDirtyFlags = -1L;

    public ProTagSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ProTagSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootContainer.setTag(null);
        // container comes from slot 1, found by its tag, so that tag is reset once mapping is
        // done, just as the root's is.
        this.container.setTag(null);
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
