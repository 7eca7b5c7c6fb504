/*
 * Wraps a card layout whose root is the only mapped view, kept as a MaterialCardView, with no data
 * variables. mapBindings fills a one-slot array from the root's tag alone because no id table is
 * given. The rest of the binding only toggles a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardBinding extends EmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * null: no child is looked up by id, so slot 0 (the root) is the only entry mapBindings fills.
     */
    private static final SparseIntArray viewIdIndex = null;
    private final com.google.android.material.card.MaterialCardView cardView;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdIndex));
    }
    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root must be a MaterialCardView or this cast throws; the view is held privately and
        // not exposed to callers.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then sets it to 1 until the
     * first executeBindings.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
