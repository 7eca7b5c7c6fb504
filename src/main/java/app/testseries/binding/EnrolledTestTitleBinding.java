/*
 * Binds a layout whose constraint layout root contains a plain view and a text view. mapBindings
 * builds a three-slot array. The constructor casts slots 2 and 1 into the base's text view and
 * plain view fields, keeps slot 0 as the root, tags the root with this binding and marks it dirty.
 * A rebind only zeroes the flag, since no variables are declared.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.base_test_series_module.R;

public class EnrolledTestTitleBinding extends EnrolledTestTitleBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.vertical_line, 1);
        // Slot numbers follow this map, not the base constructor's parameter order, which is why
        // slot 2 is passed before slot 1.
        viewIdToIndex.put(R.id.enrolled_test_title_tv, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EnrolledTestTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }
    private EnrolledTestTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true. This class uses the 0x2
                // bit, while executeBindings treats every bit alike by setting the whole word to
                // zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
