/*
 * Binds the selected category's single name view. With no variables or observed fields, a binding
 * pass does nothing but reset the dirty flag that invalidateAll set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import filterbinding.CategorySelectedItemBinding;

/**
 * Binding of layout category_selected_item: the views of CategorySelectedItemBinding in its order, no variables.
 */
public class CategorySelectedItemBinding2 extends CategorySelectedItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the name view; slot 0 is the root.
        sViewsWithIds.put(R.id.category_name, 1);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public CategorySelectedItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CategorySelectedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass is only requested here; executeBindings runs later, when the framework
        // rebinds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind does nothing while a rebind is already pending, so several invalidations
        // collapse into one pass.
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
