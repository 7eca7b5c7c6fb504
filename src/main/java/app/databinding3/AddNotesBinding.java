/*
 * Binds a layout whose root is a ConstraintLayout holding one TextView, with no variables and no
 * observable fields. The public constructor collects the views into a two-slot array with
 * mapBindings and hands them to the parent. invalidateAll marks the binding dirty and schedules a
 * rebind, and executeBindings only clears that mark because there are no expressions to evaluate.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class AddNotesBinding extends ConstraintTextRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_LAYOUT = null;
    private static final android.util.SparseIntArray VIEW_ID_INDICES = new android.util.SparseIntArray();
    // view ids and their slots in the bindings array
    static {
        VIEW_ID_INDICES.put(R.id.add_notes_tv, 1);
    }



    /**
     * Starts with every bit set, so a new binding reports pending work until its first
     * executeBindings. invalidateAll then narrows it to 1L.
     */
    private long mDirtyFlags = -1L;
    public AddNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, NO_INCLUDE_LAYOUT, VIEW_ID_INDICES));
    }
    private AddNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 0 is the root itself, handed to the parent as container, so this class keeps
        // no separate root field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );

        // Clears the layout tag that mapBindings used to locate this view.
        container.setTag(null);

        setRootTag(root);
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
            mDirtyFlags = 1L;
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
