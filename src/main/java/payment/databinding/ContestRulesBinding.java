/*
 * Binds a layout whose ConstraintLayout root holds a MaterialCardView, an inner ConstraintLayout,
 * an ImageView, a TextView, a RecyclerView and a Button, and hands those views to the
 * ItemsListBindingBase fields. The constructor finds the views once through mapBindings, stores
 * this binding on the root and schedules a first rebind. The layout declares no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.payment.R;

public class ContestRulesBinding extends ItemsListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.container_cl, 2);
        sViewsWithIds.put(R.id.prize_max, 3);
        sViewsWithIds.put(R.id.contest_rules_tv, 4);
        sViewsWithIds.put(R.id.rules_rv, 5);
        sViewsWithIds.put(R.id.but_pass_btn, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContestRulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ContestRulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the slot its id was put in. For example, the Button comes from slot 6,
        // R.id.but_pass_btn. The 0 means no observable fields are tracked.
        super(bindingComponent, view, 0
            , (Button) bindings[6]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the view so the binding
        // can later be looked up from it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so running the bindings only marks the
                // binding clean.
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
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
