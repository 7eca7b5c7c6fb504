/*
 * Binds a short-description item with a divider view and a label, and no variables. The id table
 * sends the two views to slots 1 and 2, and the constructor passes them to LabelBaseBinding in
 * that order. The binding then runs only the dirty-flag cycle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_course_short_description: the views of LabelBaseBinding in its order, no variables.
 */
public class ItemCourseShortDescriptionBinding extends LabelBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider must take slot 1, because the base's first view parameter is the divider and
        // the second is the label.
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.label_tv, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemCourseShortDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCourseShortDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider is cast to plain View, so any view type the layout uses for it fits here.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1],
                (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings is true until executeBindings
        // runs.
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
        // Returns false for any id, because there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
