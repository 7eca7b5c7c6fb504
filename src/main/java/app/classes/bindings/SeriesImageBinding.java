/*
 * Binds a material card that holds one series image, found by id and stored in
 * SeriesImageBindingBase. No variables exist, so the rebind cycle only sets and clears the dirty
 * flag.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class SeriesImageBinding extends app.classes.bindings.SeriesImageBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_series takes slot 1 behind the card root at slot 0, giving an array of 2.
        sViewsWithIds.put(R.id.iv_series, 1);
    }

    // views
    private final com.google.android.material.card.MaterialCardView rootLayout;

    /**
     * Starts with all bits set so the binding reports pending until first executed.
     */
    private long mDirtyFlags = -1L;

    public SeriesImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeriesImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Drops the tag that mapBindings read from the root card. setRootTag then stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
