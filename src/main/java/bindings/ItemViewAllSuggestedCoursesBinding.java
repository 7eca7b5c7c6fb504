/*
 * Binds a layout whose single looked-up view is a MaterialButton with id button. It has the
 * structure of ItemTbselectViewMoreBinding, but its base is ButtonBaseBinding. Construction maps
 * two slots, hands slot 1 to the base, tags the root and marks everything dirty; the flag methods
 * then coordinate through mDirtyFlags alone.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding2.ButtonBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout item_view_all_suggested_courses: the views of ButtonBaseBinding in its order, no variables.
 */
public class ItemViewAllSuggestedCoursesBinding extends ButtonBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
    }

    /**
     * -1 marks every bit dirty before the constructor's invalidateAll reduces it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemViewAllSuggestedCoursesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemViewAllSuggestedCoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1]);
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
            // Only this binding's own flag is checked; there are no included bindings to ask.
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
