/*
 * Binds a ConstraintLayout with an image and two text views, found by id into a four-slot array.
 * The private constructor passes the three views to the superclass, clears the root's tag, sets
 * the root tag and invalidates. executeBindings binds no data; it only clears the flag that
 * invalidateAll set to 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SelvoLiaBinding extends ImageWithTwoTextsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The all-ones start is replaced with 0x1 before the constructor finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        // Three ids fill slots 1 to 3; with the root at 0 that is the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.imageView10, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.purchased_course_all_subject_bt, 3);
    }

    public SelvoLiaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        synchronized (this) {
                // Any nonzero value keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SelvoLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: imageView10 (1),
        // purchased_course_all_subject_bt (3), textView17 (2).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root so it is not read again as a binding marker.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
