/*
 * Binds a layout with no variables or expressions, made of a ConstraintLayout root that holds a
 * SwipeRefreshLayout and a RecyclerView. The public constructor has mapBindings walk the inflated
 * tree into a three-slot array. The private constructor passes slots 2 and 1 to the superclass and
 * keeps slot 0 as the root. The dirty flag only records that a rebind is pending: invalidateAll
 * sets it and schedules one, and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;

public class BlogExamsBinding extends SwipeRefreshListBinding3 {

    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the array that mapBindings returns; slot 0 is left for the
     * root view.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.pull_to_refresh_container, 1);
        viewIds.put(R.id.blogExamsRecyclerView, 2);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before its first rebind; the
     * constructor's invalidateAll replaces -1 with 1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public BlogExamsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BlogExamsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
