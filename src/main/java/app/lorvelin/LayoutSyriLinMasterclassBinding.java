/*
 * Binds the masterclass section layout by looking up the banner ComposeView, the page-dot
 * LinearLayout and the masterclass RecyclerView, then passing them to SyriLinBinding in that
 * order. mapBindings builds a four-slot array with the root at 0. The constructor clears the root
 * tag, registers the binding on the root and requests a rebind. There are no variables, so
 * rebinding only resets dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout layout_super_landing_masterclass: the root in slot 0, then each view of viewsWithIds; no variables.
 */
public class LayoutSyriLinMasterclassBinding extends SyriLinBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 3 in the order the base constructor takes them; the size 4 passed
        // to mapBindings is these three plus the root.
        viewsWithIds.put(com.dornerio.tbapp.tb_super.R.id.banner_compose_view, 1);
        viewsWithIds.put(com.dornerio.tbapp.tb_super.R.id.circle_indicator_ll, 2);
        viewsWithIds.put(com.dornerio.tbapp.tb_super.R.id.rv_master_class, 3);
    }

    private final View rootView;

    private long dirtyFlags = -1;

    public LayoutSyriLinMasterclassBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LayoutSyriLinMasterclassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws at construction if the view found for its id has another type.
        super(bindingComponent, root, 0
                , (ComposeView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
