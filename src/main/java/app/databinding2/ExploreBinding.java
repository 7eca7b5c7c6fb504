/*
 * Maps a four-slot layout into the ViewPairBaseBinding fields: a root ConstraintLayout, a view
 * with id include13, and two text views. INCLUDES is null, so include13 is taken as a plain View,
 * not a nested binding. The binding cycle holds only a single dirty bit, which invalidateAll sets
 * and executeBindings clears, and no data is written to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExploreBinding extends ViewPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 3 follow the order of these puts, and the constructor casts them in the same
        // order for the superclass.
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.include13, 1);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.titleTv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.tvExplore, 3);
    }


    private final ConstraintLayout rootLayout;


    public ExploreBinding(DataBindingComponent bindingComponent,
                          View view) {
        // Four slots: the root plus three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ExploreBinding(DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with bit 0, the only flag this binding has.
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
