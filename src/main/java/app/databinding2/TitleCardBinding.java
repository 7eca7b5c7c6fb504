/*
 * Binds a layout whose root is a MaterialCardView holding one title text view, passing both to
 * CardTextBaseBinding. The card is handed to the superclass as its first argument and reached
 * again through the inherited card field to clear its tag. No variables exist: setVariable returns
 * false and executeBindings only resets the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleCardBinding extends CardTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The title view goes to slot 1, after the root card in slot 0.
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.tv_title, 1);
    }




    public TitleCardBinding(DataBindingComponent bindingComponent,
                            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
        // Slot 0 is itself the root card, so no separate root field is kept in this class.
        super(bindingComponent, view, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the mapping tag before setRootTag leaves the root holding only this binding's
        // tag.
        this.card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
