/*
 * Binds a card with two text views and an allow button, and keeps no variables. The views are
 * found by id into four slots and passed to the superclass. The binding is then marked dirty so
 * that a rebind is requested.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhoneAccessPermissionBinding extends ButtonRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView22, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView21, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.btnAllowPhoneAccess, 3);
    }
    /**
     * Here the root in slot 0 is a MaterialCardView rather than a ConstraintLayout.
     */
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public PhoneAccessPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the card root plus textView22, textView21 and btnAllowPhoneAccess.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoneAccessPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 3 comes first, then textView21 from slot 2 before textView22 from
        // slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole bind pass: with no variables there is nothing to push into the
            // views.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled pass finds the binding dirty.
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
