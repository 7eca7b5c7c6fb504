/*
 * Binds a layout with no expressions of its own, whose LinearLayout root contains an included
 * purchased_course_dashboard_loading_items layout and a RecyclerView. mapBindings fills three
 * slots: the root at 0, the include's binding at 1 and the list at 2. The include's binding is
 * kept by the superclass as includedItem, and every lifecycle call is forwarded to it.
 * invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings runs its bindings
 * after clearing the parent's flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class SelvoLiaDownloadBinding extends RecyclerListBinding9 {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new IncludedLayouts(3);
        // The include is declared on slot 0, the root, and its binding is placed at slot 1.
        includes.setIncludes(0, new String[]{"purchased_course_dashboard_loading_items"}, new int[]{1}, new int[]{R.layout.purchased_course_dashboard_loading_items});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.download_list_rv, 2);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public SelvoLiaDownloadBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock; pending work in the included layout alone makes the whole
        // binding report pending.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    private SelvoLiaDownloadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (RecyclerView) bindings[2]
                , (SingleChildBinding) bindings[1]);
        // Registered as contained before invalidateAll runs, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includedItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
