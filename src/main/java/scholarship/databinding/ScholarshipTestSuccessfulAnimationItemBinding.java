/*
 * Maps the success animation item and exposes its close image as crossIv. The id table sends
 * cross_iv to slot 1 of a two-slot array, and the constructor reads it from there. invalidateAll
 * queues a rebind that has nothing to update beyond resetting the dirty flag.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

/**
 * Binding of layout scholarship_test_successful_animation_item: the root and its close button; a rebind only clears the dirty flag.
 */
public class ScholarshipTestSuccessfulAnimationItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_iv, 1);
    }
    public final android.widget.ImageView crossIv;
    private long mDirtyFlags = -1L;

    public ScholarshipTestSuccessfulAnimationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ScholarshipTestSuccessfulAnimationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view is read from the array once instead of being looked up later, so the field is
        // fixed for the binding's life. It is null if the layout lacks cross_iv.
        this.crossIv = (android.widget.ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so the flag
        // stays 0x1 until that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
