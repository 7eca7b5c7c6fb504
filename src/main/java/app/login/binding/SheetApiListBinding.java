/*
 * Connects layout sheet_api_list to code. The public constructor lets mapBindings collect the root
 * and the single RecyclerView into a two-slot array, and the private one keeps the list view and
 * arms a first rebind. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flag.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.login.R;

/**
 * The API domain sheet (layout sheet_api_list): one list.
 * Binding of layout sheet_api_list: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class SheetApiListBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView's id maps to slot 1 and slot 0 stays the root, so the array size passed
        // below is 2.
        viewsWithIds.put(R.id.recycler_view, 1);
    }

    public final RecyclerView recyclerView;

    /**
     * -1 sets every bit, so a fresh binding reports pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public SheetApiListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SheetApiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SheetApiListBinding bind(View view) {
        // Returns the binding DataBindingUtil creates or finds for an inflated view, cast to this
        // class; a view from another layout fails the cast.
        return (SheetApiListBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
