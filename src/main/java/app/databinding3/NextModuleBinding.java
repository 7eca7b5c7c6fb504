/*
 * Binds a layout with a root constraint layout, a module name text, a start button and an overlay
 * image, none of which takes a variable. Id lookups fill the slots, and the superclass receives
 * the three views. Binding passes only clear the dirty flag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class NextModuleBinding extends IconTextButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slots: 1 name text, 2 start button, 3 overlay image; with the root in slot 0,
        // mapBindings gets 4.
        sViewsWithIds.put(R.id.next_module_name_tv, 1);
        sViewsWithIds.put(R.id.startNextActivity_btn, 2);
        sViewsWithIds.put(R.id.removeNextActivityOverlayIv, 3);
    }

    public NextModuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NextModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 3, 2 because the superclass takes the text, then the image, then
        // the button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero matters, and hasPendingBindings is the sole reader.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // With no variables, nothing is pushed; the pass just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
