/*
 * Wraps a container layout whose only id-mapped view is a FrameLayout in slot 1, which is handed
 * to the base class; the root is slot 0. With no variables, rebinds just clear the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import app.test.databinding.FrameBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout activity_asm_test_question_layout: the views of FrameBinding in its order, no variables.
 */
public class QuestionContainerBindingImpl extends FrameBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_layout, 1);
    }

    private long mDirtyFlags = -1L;

    public QuestionContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private QuestionContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException if the view with id frame_layout is not a FrameLayout.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so the first pass runs soon after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero here is what makes hasPendingBindings return false.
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
