/*
 * Binds an email registration form: six views found by id plus the root ConstraintLayout, all
 * handed to the SearchFormBinding base. It has no variables or observed fields, so a rebind only
 * clears the dirty flag. hasPendingBindings reports that flag, and invalidateAll sets it before it
 * requests a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

public class EmailRegisterBinding extends SearchFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 6; slot 0 is the root, which mapBindings finds by its tag.
        sViewsWithIds.put(R.id.register_msg, 1);
        sViewsWithIds.put(R.id.email_msg_tv, 2);
        sViewsWithIds.put(R.id.email_long_msg_tv, 3);
        sViewsWithIds.put(R.id.email_et_cl, 4);
        sViewsWithIds.put(R.id.email_et, 5);
        sViewsWithIds.put(R.id.register_btn, 6);
    }

    public EmailRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private EmailRegisterBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order, and the root at slot 0
        // comes last. Several arguments share TextView or ConstraintLayout, so reordering compiles
        // but misassigns views.
        super(component, root, 0, (EditText) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                (MaterialButton) bindings[6], (TextView) bindings[1], (ConstraintLayout) bindings[0]);

        // Clears the mapping tag on inputLayout before setRootTag attaches this binding.
        inputLayout.setTag(null);

        setRootTag(root);

        // Sets flag 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
