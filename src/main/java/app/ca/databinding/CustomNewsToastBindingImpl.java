/*
 * Concrete toast binding that finds the two views, tags the root and tracks a single dirty flag.
 * The public constructor has mapBindings fill a two-slot array, with the root at slot 0 and the
 * TextView at slot 1 taken from sViewsWithIds. The private constructor casts those slots into the
 * base fields. The layout has no variables and no observed fields, so a rebind only clears the
 * flag.
 */
package app.ca.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ca_module.R;

public class CustomNewsToastBindingImpl extends CustomNewsToastBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs; 0 means
     * bound.
     */
    private long dirtyFlags = -1L;

    public CustomNewsToastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the array: one slot for the root plus one per entry in sViewsWithIds. Every
        // index in that table must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CustomNewsToastBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        // Clears the root's layout marker; setRootTag then stores this binding on the root so it
        // can be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules executeBindings, so a rebind is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
