/*
 * Binds the category row's layout and name view into a binding that has no variables or observed
 * fields, so a binding pass only clears its dirty flag. invalidateAll in the constructor schedules
 * the first pass through requestRebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import filterbinding.CategoryItemBinding;

/**
 * Binding of layout category_item: the views of CategoryItemBinding in its order, no variables.
 */
public class CategoryItemBinding2 extends CategoryItemBinding {
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, so the row's layout gets 1
     * and its name gets 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_layout, 1);
        sViewsWithIds.put(R.id.category_name, 2);
    }

    private long mDirtyFlags = -1L;

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots and no included layouts, hence null for the includes argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, where the binding lookup from a view finds it.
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
