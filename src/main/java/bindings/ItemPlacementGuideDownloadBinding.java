/*
 * Binds the container, title, animation and inner layout views to LottieLayoutBinding's fields,
 * casting two of them to ConstraintLayout and one to LottieAnimationView. Construction maps the
 * tree, clears and resets the root tag, and queues one rebind. Rebinds then only clear the dirty
 * bit.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.LottieLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_placement_guide_download: the views of LottieLayoutBinding in its order, no variables.
 */
public class ItemPlacementGuideDownloadBinding extends LottieLayoutBinding {
    /**
     * Four ids plus the root in slot 0 make the array length 5; the number given with each id is
     * its slot, and the private constructor reads the slots by that number.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemPlacementGuideDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPlacementGuideDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (LottieAnimationView) bindings[3],
                (ConstraintLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
            // Resetting to 0 is all a pass does here, as there are no variables whose values would
            // be copied to the views.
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
