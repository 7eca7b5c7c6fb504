/*
 * Binds an inflated card layout to an ImageView, a MaterialButton and two TextViews for the
 * ImageButtonTextBinding base, and has no variables or observable fields to bind. The public
 * constructor collects the views in one pass of mapBindings. The private constructor passes them
 * to the base, tags the root and marks the binding dirty. executeBindings then only clears the
 * flag, and dirtyFlags is read and written only under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.select.R;

public class ButtonCardBindingImpl extends ImageButtonTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: slot 0 is the root, so the four ids take slots 1 to 4 of
     * the 5-element array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings sets
     * the flag to 0.
     */
    private long dirtyFlags = -1L;
    public ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.materialTextView, 1);
        sViewsWithIds.put(R.id.imageView20, 2);
        sViewsWithIds.put(R.id.textView34, 3);
        sViewsWithIds.put(R.id.textView45, 4);
    }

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
            dirtyFlags = 1;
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
