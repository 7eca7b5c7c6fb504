/*
 * Binds a heading layout's container and text view to ConstraintTextBinding's fields, with no
 * variables. mapBindings fills three slots, and the constructor passes slots 1 and 2 up and calls
 * invalidateAll. The single dirty bit that sets makes hasPendingBindings true until
 * executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of the layout the mapper gives it: the views of ConstraintTextBinding in its order, no variables.
 */
public class PassesHeadingBinding extends ConstraintTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A missing id leaves its slot null, and null is then what gets passed up for that view.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    private long mDirtyFlags = -1L;

    public PassesHeadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PassesHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Nothing is included, so this binding's own flag alone decides.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, a pass writes nothing to the views.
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
