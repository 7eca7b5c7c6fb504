/*
 * Binds super_item_landing_screen_title_view_all.xml and exposes its title TextView as titleText;
 * the binding sets no text itself, so whoever shows the section writes into that field, and
 * executeBindings only clears the dirty flag.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

/**
 * Binding of super_item_landing_screen_title_view_all.xml, a section title of the search results.
 */
public class SuperItemLandingScreenTitleViewAllBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // R.id.title is slot 1, next to the root at slot 0, which is why the constructor passes 2
        // to mapBindings.
        viewIds.put(R.id.title, 1);
    }

    public final android.widget.TextView titleText;

    private long dirtyFlags = -1L;

    public SuperItemLandingScreenTitleViewAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SuperItemLandingScreenTitleViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Needs the view with id title to be a TextView; if that id is missing, the field is null.
        this.titleText = (android.widget.TextView) bindings[1];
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
        // Any variable id is refused, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
