/*
 * Binds a dialog layout of two text views, a button and an icon, without variables. The
 * constructor maps these views, hands them to the superclass in its parameter order and schedules
 * a first bind. That bind only clears the dirty flag.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DismissDialogBinding extends ButtonTwoTextViewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 4 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView30, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView32, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.dismiss_bt, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.icon, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DismissDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DismissDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from bindings[3] goes first and the icon from bindings[4] last; the order
        // follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten to 0x1 by invalidateAll in the constructor, because the initializer runs before
     * the constructor body.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }
}
