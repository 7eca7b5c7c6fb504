/*
 * Builds the graph item binding over the bar and date views and keeps one dirty bit for rebinds.
 * The public constructor walks the view tree, and the private one passes slots 1 and 2 up and
 * fixes the root tag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_select_dashboard_graph_item: the views of ItemSelectDashboardGraphItemBinding in its order under a
 * ConstraintLayout root (the holder sets the bar's ConstraintLayout.LayoutParams), no variables.
 */
public class ItemSelectDashboardGraphItemBindingImpl extends ItemSelectDashboardGraphItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // graph_bar goes to slot 1 and date_text to slot 2, in the order
        // ItemSelectDashboardGraphItemBinding takes graphBar and dateText.
        sViewsWithIds.put(R.id.graph_bar, 1);
        sViewsWithIds.put(R.id.date_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemSelectDashboardGraphItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectDashboardGraphItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout rather than View, so a layout whose root is another
        // type fails with ClassCastException here.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The bar's height and background are not set here; a pass only marks the binding
            // clean.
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
