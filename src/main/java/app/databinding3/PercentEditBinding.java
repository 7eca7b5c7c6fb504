/*
 * Binds a form layout with a title row, a label, a text input, a linear layout of inputs and a
 * save button to LoginFormBinding. The public constructor maps eight slots using the id table and
 * passes them to the private constructor, which hands them on in the superclass's parameter order.
 * Nothing is bound from data: executeBindings only clears the dirty flag, and setVariable rejects
 * every variable.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Form binding whose root, slot 0, is handed to the superclass as constraintLayout6.
 */
public class PercentEditBinding extends LoginFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv_ll, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.add_percent_tv, 3);
        sViewsWithIds.put(R.id.edit_texts_ll, 4);
        sViewsWithIds.put(R.id.text_input_layout, 5);
        sViewsWithIds.put(R.id.edit_box_tv, 6);
        // Slots 1 to 7 come from this table and slot 0 is the root, so mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.save_change_btn, 7);
    }

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public PercentEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * No expressions are bound, so a pending rebind just resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private PercentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Button) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        // constraintLayout6 is the root view; its tag is cleared so setRootTag can store this binding.
        this.constraintLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for any id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
