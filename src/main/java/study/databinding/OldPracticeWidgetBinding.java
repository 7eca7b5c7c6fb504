/*
 * Binds the old-practice link row: a title and a subtitle TextView found by id, with no variables.
 * Construction maps both views, detaches the root's binding tag, registers the binding on the root
 * and marks it dirty. A rebind just resets the flag, so the views' text is set by whoever holds
 * the binding.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.study_module.R;

/**
 * Binding of layout item_old_practice_widget: the title and subtitle of the link to the earlier
 * practice screen (GoToOldPracticeViewHolder); no variables.
 */
public class OldPracticeWidgetBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title lands in slot 1 and the subtitle in slot 2. The casts in the constructor
        // depend on these indices.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.subTitleTv, 2);
    }

    public final android.widget.TextView titleTv;
    public final android.widget.TextView subTitleTv;

    /**
     * All ones at first; invalidateAll lowers it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public OldPracticeWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OldPracticeWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleTv = (android.widget.TextView) bindings[1];
        this.subTitleTv = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind on the next frame.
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
            // Pending from construction until executeBindings clears the flag.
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
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }
}
