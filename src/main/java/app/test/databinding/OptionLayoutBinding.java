/*
 * Binds a layout whose ConstraintLayout root wraps a single LinearLayout, and hands that
 * LinearLayout to LinearContainerBinding. ViewDataBinding.mapBindings fills a two-slot array, slot
 * 0 for the root and slot 1 for option_layout. The rest is dirty-flag bookkeeping with no
 * variables.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class OptionLayoutBinding extends LinearContainerBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.option_layout, 1);
    }

    /**
     * Holds the root view from slot 0, not the view with id option_layout, which is the
     * LinearLayout in slot 1.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout optionLayout;

    public OptionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private OptionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.optionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.optionLayout.setTag(null);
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
        // Nonzero after construction until executeBindings runs, then zero until invalidateAll is
        // called again.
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
        // Returns false for every id, as no layout variables exist to receive a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
