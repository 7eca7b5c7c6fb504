/*
 * Gives search_activity.xml a data binding that only holds its root: there are no variables, no
 * tagged views and no observed fields, so a rebind has nothing to write and executeBindings just
 * clears the dirty flag.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_activity.xml, the search activity's screen: the layout binds no views and no variables, only its root.
 */
public class SearchActivityBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves the library no observables to watch for this layout.
        super(bindingComponent, root, 0);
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
        // Asks the library for a later executeBindings pass rather than running it here.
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
