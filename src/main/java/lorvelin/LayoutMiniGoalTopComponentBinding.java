/*
 * Finds a banner ImageView and a ComposeView in the inflated top component and passes them to
 * BannerBinding. The constructor then clears the root's tag, registers this binding on the root
 * and calls invalidateAll to set the dirty bit and request a rebind.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.BannerBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_mini_goal_top_component: the views of BannerBinding in its order, no variables.
 */
public class LayoutMiniGoalTopComponentBinding extends BannerBinding {
    /**
     * banner_image goes to slot 1 and compose_host to slot 2; the root takes slot 0, which is why
     * 3 slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.compose_host, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutMiniGoalTopComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutMiniGoalTopComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two casts are to different types, so a swap in the id table fails at once with
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ComposeView) bindings[2]);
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

    /**
     * Returns true from construction until the first executeBindings clears the flag; for example,
     * flags of 0x1 give true, and 0 gives false.
     */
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
