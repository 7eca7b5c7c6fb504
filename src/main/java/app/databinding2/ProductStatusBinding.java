/*
 * Binds a product status row of five views, a name, a status container with its text, a cost and
 * the root layout, onto TextPairBaseBinding. Nothing is bound from data: setVariable refuses every
 * id and executeBindings just clears the dirty flag, so callers write the text views directly. The
 * constructor maps the views, clears the root's layout tag, links the root to this binding and
 * requests a first pass.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class ProductStatusBinding extends TextPairBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 4 in layout order; the constructor then reorders them, passing slot 4
     * first.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_name_tv, 1);
        sViewsWithIds.put(R.id.status_cl, 2);
        sViewsWithIds.put(R.id.status_tv, 3);
        sViewsWithIds.put(R.id.cost_tv, 4);
    }
    private long mDirtyFlags = -1L;
    public ProductStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed last to become footerLayout; the other slots follow the
        // base parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
