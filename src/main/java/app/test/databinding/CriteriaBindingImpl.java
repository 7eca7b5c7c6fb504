/*
 * Builds the criteria binding from an inflated view tree. A static table maps each view id to a
 * slot, mapBindings fills an array from that table, and the private constructor casts each slot
 * into the parent's fields. The layout has no variables and no observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class CriteriaBindingImpl extends CriteriaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root card, so the tagged views take slots 1 to 7 and
        // mapBindings below asks for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.criteria_cl, 1);
        sViewsWithIds.put(R.id.criteria_iv, 2);
        sViewsWithIds.put(R.id.criteria_tv, 3);
        sViewsWithIds.put(R.id.scored_criteria_tv, 4);
        sViewsWithIds.put(R.id.total_score_criteria_tv, 5);
        sViewsWithIds.put(R.id.cutoff_tv, 6);
        sViewsWithIds.put(R.id.sections_rv, 7);
    }
    private final com.google.android.material.card.MaterialCardView rootCard;

    public CriteriaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CriteriaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example cutoffText,
        // the fourth parameter, receives slot 6, which the table gives to R.id.cutoff_tv.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings read from the root card. setRootTag then stores this
        // binding on the root view, and invalidateAll schedules the first pass.
        this.rootCard.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value never survives construction, because field initializers run
     * before the constructor body, and invalidateAll in that body sets the flag to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
