/*
 * Binds item_view_more_search.xml, exposing its one tagged view as viewMoreButton; no variables
 * are bound, so executeBindings only clears the dirty flag the constructor sets.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

/**
 * Binding of item_view_more_search.xml, the "view all" row under a search section.
 */
public class ItemViewMoreSearchBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // view_more_tv takes slot 1; with the root at slot 0, that is why the constructor asks
        // mapBindings for 2 slots.
        viewIds.put(R.id.view_more_tv, 1);
    }

    public final android.view.View viewMoreButton;

    private long dirtyFlags = -1L;

    public ItemViewMoreSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ItemViewMoreSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Read from the slot viewIds gave its id; if the layout has no view with that id, the slot
        // and this field stay null.
        this.viewMoreButton = (android.view.View) bindings[1];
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every set is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
