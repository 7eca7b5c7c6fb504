/*
 * Binds a four-slot offer strip: the ConstraintLayout root in slot 0, plus two TextViews and an
 * AppCompatImageView found by id in slots 1 to 3. None of them is bound to data. The lifecycle
 * methods only set, clear and test mDirtyFlags around the pass that requestRebind schedules.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OfferTimerBinding extends TextImageBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public OfferTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OfferTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first and the root goes second because TextImageBinding's parameter list
        // sets the argument order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // Drops the plain tag on the inherited container view, and setRootTag then stores this
        // binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.percent_of_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.watch_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.offer_time_tv, 3);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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

        // This schedules a later pass instead of binding now; that pass runs executeBindings,
        // which resets the flag.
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
