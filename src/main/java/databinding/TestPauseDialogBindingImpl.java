/*
 * Maps the resume-confirmation dialog into five slots (root, two buttons, one included progress
 * layout and a message) and passes slots 1 to 4 to ActionButtonsBinding. The single contained
 * binding is registered before the first invalidateAll, and every lifecycle call then reaches it.
 * invalidateAll marks it and this binding, hasPendingBindings reports work on either, and
 * executeBindings clears the dirty bit and runs the contained binding's pending work.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.layouts.ProgressBinding;
import app.test.databinding.ActionButtonsBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_asm_resume_test_confirmation_dialog: the views of ActionButtonsBinding in its order, no variables.
 */
public class TestPauseDialogBindingImpl extends ActionButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The progress_bar include hangs off the root and takes slot 3, between the buttons (1, 2)
        // and the message text (4); the constructor casts slot 3 to ProgressBinding.
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {3}, new int[] {R.layout.progress_bar});
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.message_text, 4);
    }

    private long mDirtyFlags = -1L;

    public TestPauseDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TestPauseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[2],
                (ProgressBinding) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Made contained before invalidateAll so that its rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.buttonBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own bit is clear.
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(buttonBar);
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
