/*
 * Concrete binding for a layout of five TextViews under a ConstraintLayout root. The public
 * constructor maps six slots. The private one passes slots 1 to 5 to the base in its alphabetical
 * parameter order and keeps the root in a private field. With no variables, includes or observed
 * fields, the dirty flag is the only state and executing bindings only clears it.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class PlanCardDataBinding extends PlanCardViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.subTitle1Tv, 2);
        sViewsWithIds.put(R.id.expiryTimeTv, 3);
        sViewsWithIds.put(R.id.subTitle2Tv, 4);
        sViewsWithIds.put(R.id.renewBtn, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public PlanCardDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, PlanCardDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, not from argument position: expiryTimeTv is the
        // first argument but reads bindings[3], because expiryTimeTv was mapped to 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is always the root; the cast assumes the layout's root is a ConstraintLayout.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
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
            dirtyFlags = 0x1L;
        }
        // Sets the flag before scheduling, so the queued pass sees pending work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
