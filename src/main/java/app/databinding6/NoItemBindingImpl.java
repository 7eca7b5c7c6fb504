/*
 * Maps one id view into a two-slot array, where slot 0 is the root, and passes slot 1 to
 * NoItemBinding as its TextView. The constructor tags the root with this binding and marks it
 * dirty. With no variables, setVariable and onFieldChange always return false.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout item_no_saved_item: the subtitle in slot 1; no variables, so a rebind only clears the dirty flag.
 */
public class NoItemBindingImpl extends NoItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 here pairs with the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.subtitle_tv, 1);
    }

    /**
     * Nonzero means a rebind is pending; it is only touched under this binding's lock, so a value
     * set on one thread is seen by another.
     */
    private long mDirtyFlags = -1L;

    public NoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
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
