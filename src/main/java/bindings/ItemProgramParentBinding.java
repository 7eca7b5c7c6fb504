/*
 * Supplies NestedScrollBaseBinding with a RecyclerView and a NestedScrollableHost found by id in
 * the item_program_parent layout, and keeps the binding's pending state in one dirty bit.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.NestedScrollBaseBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

/**
 * Binding of layout item_program_parent: the views of NestedScrollBaseBinding in its order, no variables.
 */
public class ItemProgramParentBinding extends NestedScrollBaseBinding {
    /**
     * recycler_view takes slot 1 and host takes slot 2, matching the order the private constructor
     * casts them in; the root is slot 0, for 3 in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.host, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemProgramParentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemProgramParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view with id host that is not a NestedScrollableHost makes this cast throw, so the
        // layout and this type must agree.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (NestedScrollableHost) bindings[2]);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; nothing is written to the RecyclerView or the host, so
        // their state is left as callers set it.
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
