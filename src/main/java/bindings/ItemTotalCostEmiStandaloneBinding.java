/*
 * Binds a layout with four looked-up views, text_view, linear_layout, text_view2 and text_view3.
 * mapBindings puts them in slots 1 to 4 of a five-slot array, and the private constructor passes
 * them to the base in that order with matching casts. No variables are bound, so the dirty-flag
 * methods only record whether a rebind is pending.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.TextLinearBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_total_cost_emi_standalone: the views of TextLinearBinding in its order, no variables.
 */
public class ItemTotalCostEmiStandaloneBinding extends TextLinearBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.text_view2, 3);
        sViewsWithIds.put(R.id.text_view3, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemTotalCostEmiStandaloneBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot 0 plus the four mapped ids; each value in sViewsWithIds must stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTotalCostEmiStandaloneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the count of observed fields, so onFieldChange below has
        // nothing to react to.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag set just above.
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
