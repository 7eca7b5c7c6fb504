/*
 * Concrete binding for the card layout. It resolves an eight-slot array from the inflated tree,
 * with the root MaterialCardView in slot 0 and seven ID-mapped views in slots 1 to 7, and hands
 * them to the base constructor. There are no variables, includes or observed fields, so the dirty
 * flag is the only state and binding work just clears it.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class GoalCardDataBinding extends GoalCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 do not follow field order: target_enroll_info_tv maps to 5 and
        // students_preparing_tv to 6, and the constructor below casts them to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintlayout, 1);
        sViewsWithIds.put(R.id.goal_iv, 2);
        sViewsWithIds.put(R.id.goal_name_tv, 3);
        sViewsWithIds.put(R.id.students_iv, 4);
        sViewsWithIds.put(R.id.target_enroll_info_tv, 5);
        sViewsWithIds.put(R.id.students_preparing_tv, 6);
        sViewsWithIds.put(R.id.view_more_btn, 7);
    }

    private long dirtyFlags = -1;

    public GoalCardDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, GoalCardDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoalCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. bindings[6] is passed as studentsPreparingTv and bindings[5]
        // as targetEnrollInfoTv, so reordering either line swaps the two TextViews without any
        // error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // The card is slot 0, the root itself, so it is the same view passed to setRootTag next.
        this.cardView.setTag(null);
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
