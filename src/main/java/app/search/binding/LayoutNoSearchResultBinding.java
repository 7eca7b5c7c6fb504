/*
 * Binds layout_no_search_result.xml and exposes its single tagged TextView as noResultText, whose
 * text is left to the caller, since the binding holds no variables and executeBindings only resets
 * the dirty flag.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

/**
 * Binding of layout_no_search_result.xml, the search screen's no-results view: the text naming what found nothing.
 */
public class LayoutNoSearchResultBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // no_result_found_tv is slot 1; the root at slot 0 brings the count passed to mapBindings
        // to 2.
        viewIds.put(R.id.no_result_found_tv, 1);
    }

    public final android.widget.TextView noResultText;

    private long dirtyFlags = -1L;

    public LayoutNoSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LayoutNoSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The field stays null if the layout lacks that id; a view of another type there fails the
        // TextView cast.
        this.noResultText = (android.widget.TextView) bindings[1];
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
            // Nonzero from construction until the first executeBindings, then again after each
            // invalidateAll.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
