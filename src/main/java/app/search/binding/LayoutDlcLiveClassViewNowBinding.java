/*
 * Binds layout_dlc_live_class_view_now.xml and hands out its two tagged views, container and
 * queryText, for the caller to fill and wire up; the binding sets no data itself, so
 * executeBindings only clears the dirty flag.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

/**
 * Binding of layout_dlc_live_class_view_now.xml, shown on the live class tab instead of search results: a container and the text that opens the live classes.
 */
public class LayoutDlcLiveClassViewNowBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        // container is slot 1 and search_query slot 2, and with the root at slot 0 the constructor
        // asks mapBindings for 3 slots.
        viewIds.put(R.id.search_query, 2);
    }

    public final android.view.View container;

    public final android.widget.TextView queryText;

    private long dirtyFlags = -1L;

    public LayoutDlcLiveClassViewNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private LayoutDlcLiveClassViewNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.view.View) bindings[1];
        // The cast requires search_query to be a TextView in the layout; another view type fails
        // with ClassCastException while the binding is built.
        this.queryText = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marking dirty and then requesting a rebind is what keeps hasPendingBindings true
            // until the next executeBindings.
            this.dirtyFlags = 1;
        }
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
