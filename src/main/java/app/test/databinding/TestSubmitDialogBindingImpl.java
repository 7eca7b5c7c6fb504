/*
 * Binds a dialog layout with a ConstraintLayout root, an info TextView and two MaterialButtons
 * found by id. It maps them into four slots and hands them to ActivePracticeModuleItemBinding in
 * the order slot 3 button, slot 2 button, then the text view. There are no includes, variables or
 * observed fields, so the binding's state is one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.test.R;

public class TestSubmitDialogBindingImpl extends ActivePracticeModuleItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_submit_info_tv, 1);
        // Both buttons are MaterialButtons, so swapping slots 2 and 3 here or in the constructor
        // still compiles but exchanges the views for the proceed_mb and cancel_mb ids.
        sViewsWithIds.put(R.id.proceed_mb, 2);
        sViewsWithIds.put(R.id.cancel_mb, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TestSubmitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    private TestSubmitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Requests the first bind; with nothing bound, that bind only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // With no local fields the value is 1 shifted by 0.
            mDirtyFlags = 1;
        }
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
