/*
 * Binds a verify panel: a ConstraintLayout root with LinearLayout groups that hold title, percent
 * and description TextViews, a single submit button and a pair of buttons. All eleven slots, root
 * included, go to PurchaseOptionsBinding, so its container field holds the root. No click
 * listeners, text or variables are set here, so the pass scheduled by invalidateAll only clears
 * the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VerifyButtonsBinding extends PurchaseOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten ids fill slots 1 to 10. With root slot 0, that makes the 11 passed to mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.verify_tv_ll, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.add_percent_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_desc_ll, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_desc_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.one_button_ll, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.submit_button, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.buttons_ll, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.dont_save_button, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.save_change_btn, 10);
    }

    /**
     * Overwritten with 0x1 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;
    public VerifyButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VerifyButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order rather than slot order, and the root, slot 0, is
        // the third argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // container is slot 0, the root, so its layout tag is cleared before setRootTag links this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value reads as pending.
                dirtyFlags = 0x1L;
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
            // No views are bound, so clearing the flag is the entire pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variable ids exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing observed can request a rebind.
        return false;
    }
}
