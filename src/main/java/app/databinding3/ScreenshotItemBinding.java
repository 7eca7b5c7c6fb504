/*
 * Binds a screenshot row: a root container plus an image, a delete image and a time text, found by
 * id and handed to the superclass. It takes no variables, so invalidation only marks the binding
 * dirty and each pass clears the mark. hasPendingBindings reports that mark.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class ScreenshotItemBinding extends ScreenshotBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3 come from these ids; with the root in slot 0 the total is 4.
        sViewsWithIds.put(R.id.screenshot_iv, 1);
        sViewsWithIds.put(R.id.delete_button_iv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
    }

    public ScreenshotItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenshotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the screenshotItemContainerCl, and the order is 2, 0, 1, 3 to match the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The screenshotItemContainerCl is the root, so its tag is cleared before setRootTag marks it.
        this.screenshotItemContainerCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work pending, because no pass reads individual bits.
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
        // There is nothing to push, so the pass only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
