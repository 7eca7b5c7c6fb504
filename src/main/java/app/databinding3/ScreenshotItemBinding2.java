/*
 * Binds a screenshot list item: a ConstraintLayout holding the screenshot image, a delete-button
 * image and a time text. mapBindings fills four slots: the ConstraintLayout at 0 and the
 * id-matched views at 1 to 3. The private constructor passes them to ScreenshotBaseBinding, tags
 * the root and schedules a first pass. There are no variables or observed fields, so each pass
 * only clears the dirty flags.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ScreenshotItemBinding2 extends ScreenshotBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screenshot_iv, 1);
        sViewsWithIds.put(R.id.delete_button_iv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
    }

    public ScreenshotItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenshotItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's order, not slot order: 2, 0, 1, 3. Slots 1 and 2 are both
        // ImageViews, so swapping them would still compile and run but hand each field the other
        // image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.screenshotItemContainerCl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero value so the first pass is pending; executeBindings only zeroes
                // it again.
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
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
