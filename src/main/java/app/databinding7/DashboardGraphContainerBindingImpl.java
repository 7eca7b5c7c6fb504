/*
 * Binds a layout that includes a child layout, keeping the child's binding as graphView and
 * forwarding work to it. The parent registers itself as the child's container and invalidates the
 * child along with itself. It reports pending work if either side is dirty, and runs the child's
 * bindings after clearing its own flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

public class DashboardGraphContainerBindingImpl extends DashboardGraphContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;
    static {
        // Three slots: the root at 0, the included child's binding at 1 and compose_view at 2; the
        // include sits directly under the view in slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"include_item_dashboard_graph_view"}, new int[] {1}, new int[] {R.layout.include_item_dashboard_graph_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.compose_view, 2);
    }
    private long dirtyFlags = -1L;

    public DashboardGraphContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private DashboardGraphContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ComposeView) bindings[2]
            , (GraphBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Linking graphView to this binding lets the child's rebind requests go through this
        // parent.
        setContainedBinding(this.graphView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(graphView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding is clean, so a dirty child alone still reports
        // pending work.
        if (graphView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, value 2; any non-zero value makes hasPendingBindings return true.
            dirtyFlags = 0x2L;
        }
        graphView.invalidateAll();
        requestRebind();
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
