/*
 * Binds a layout with no variables to evaluate, whose ConstraintLayout root holds a loading View,
 * a RecyclerView and a ComposeView. mapBindings fills a four-slot array from the id map, with slot
 * 0 as the root, which the superclass keeps as container. The dirty flag only records that a
 * rebind is pending: invalidateAll sets it and schedules one, and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ExploreTestBinding extends ComposeRecyclerBinding2 {

    private static final IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 3; the constructor passes the slots to the superclass in a different
     * order from their numbers.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.loading_state, 1);
        viewIds.put(R.id.explore_test_rv, 2);
        viewIds.put(R.id.customerGlu_entry_point, 3);
    }

    private long dirtyFlags = -1L;

    public ExploreTestBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIds));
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

    private ExploreTestBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ComposeView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (View) bindings[1]);
        // The root has no field of its own here, so its tag is cleared through the inherited
        // container field.
        this.container.setTag(null);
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
