/*
 * Wraps the root of one image cell of a doubt so the data binding runtime can find and track it;
 * with no variables and no mapped ids, a rebind only clears the dirty flag.
 */
package app.doubt.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout doubt_image_item (one image of a doubt in the images list): only the root,
 * no views by id and no variables.
 */
public class FirstImageBindingImpl extends ViewDataBinding {
    @NonNull
    private final View rootView;

    /**
     * Starts with all bits set, so the binding reads as pending until the first executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public FirstImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: mapBindings fills only slot 0, the root, which the private
        // constructor reads back.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FirstImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
            dirtyFlags = 0L;
        }
    }
}
