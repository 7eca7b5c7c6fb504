/*
 * Collects the title_tv and subtitle_tv TextViews and the image_view ImageView from an inflated
 * view tree and gives them to the ButtonCardBindingBase constructor in slot order. Beyond those
 * views, the binding only keeps a dirty flag. invalidateAll raises it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it with no view updates. Every call to
 * setVariable or onFieldChange returns false.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import databinding.ButtonCardBindingBase;

/**
 * Binding of layout tb_select_unique_feature_heading: the views of ButtonCardBindingBase in its order, no variables.
 */
public class TbSelectUniqueFeatureHeadingLandBinding extends ButtonCardBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers fix the constructor order: title 1, subtitle 2, image 3. The root takes
        // slot 0.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.subtitle_tv, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    private long mDirtyFlags = -1L;

    public TbSelectUniqueFeatureHeadingLandBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 4 must exceed the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TbSelectUniqueFeatureHeadingLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings returns true until executeBindings sets the flag to
        // 0.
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
