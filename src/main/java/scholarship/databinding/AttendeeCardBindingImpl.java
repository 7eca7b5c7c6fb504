/*
 * Builds an AttendeeCardBinding from an inflated root view. The public constructor has mapBindings
 * collect the views into a nine-slot array using viewIdMap, and the private constructor casts each
 * slot into the base fields. The layout has no binding variables, so the only update state is a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package scholarship.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dornerio.tbapp.scholarship_module.R;

public class AttendeeCardBindingImpl extends AttendeeCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includeMap = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so
        // these slots run from 1 to 8 and the array size passed below is 9.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.sc_divider, 1);
        viewIdMap.put(R.id.test_winner_img, 2);
        viewIdMap.put(R.id.sc_cl, 3);
        viewIdMap.put(R.id.sc_won_no, 4);
        viewIdMap.put(R.id.sc_won_title, 5);
        viewIdMap.put(R.id.test_attendee_img, 6);
        viewIdMap.put(R.id.sc_attendee_no, 7);
        viewIdMap.put(R.id.sc_attendee_title, 8);
    }

    public AttendeeCardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includeMap, viewIdMap));
    }
    private AttendeeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Each index must match viewIdMap; for example
        // R.id.sc_attendee_no was put in slot 7, so bindings[7] becomes attendeeNoText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until executeBindings clears it.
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
            mDirtyFlags = 1;
        }
        requestRebind();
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
