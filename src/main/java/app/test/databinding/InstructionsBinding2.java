/*
 * Binds a ConstraintLayout root holding a RecyclerView and a back_to_test TextView to
 * InstructionsBaseBinding, using a three-slot array from ViewDataBinding.mapBindings. There are no
 * variables, so the binding only tracks whether a rebind is pending.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class InstructionsBinding2 extends InstructionsBaseBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 1 is fragment_test_instructions_rv and slot 2 is back_to_test; slot 0 is the root,
     * making three slots in all.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fragment_test_instructions_rv, 1);
        viewIdMap.put(R.id.back_to_test, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InstructionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private InstructionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText receives slot 2, the back_to_test view, and recyclerView receives slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root is tagged, so the binding is already attached to its root when the
        // rebind is requested; it leaves mDirtyFlags at 1.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
