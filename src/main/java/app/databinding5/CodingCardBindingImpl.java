/*
 * Binds a coding card layout whose views have ids but no binding expressions. A static id-to-slot
 * table lets mapBindings collect 18 views into an array. The constructor passes 17 of them to
 * CourseCardBindingBase and keeps slot 0 as the root layout. The dirty flag only records that a
 * pass is pending: executeBindings clears it without touching any view, and setVariable and
 * onFieldChange accept nothing. The binding therefore serves only as a typed view lookup.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class CodingCardBindingImpl extends CourseCardBindingBase  {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no
        // entry, so the 17 ids plus the root give the count 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_oval_iv, 1);
        sViewsWithIds.put(R.id.locked_iv, 2);
        sViewsWithIds.put(R.id.timeline_iv, 3);
        sViewsWithIds.put(R.id.entity_count_tv, 4);
        sViewsWithIds.put(R.id.coding_item_cv, 5);
        sViewsWithIds.put(R.id.coding_mod, 6);
        sViewsWithIds.put(R.id.practice_logo_cv, 7);
        sViewsWithIds.put(R.id.coding_logo_cl, 8);
        sViewsWithIds.put(R.id.coding_logo_iv, 9);
        sViewsWithIds.put(R.id.entity_type_tv, 10);
        sViewsWithIds.put(R.id.coding_name_tv, 11);
        sViewsWithIds.put(R.id.coding_description_tv, 12);
        sViewsWithIds.put(R.id.start_activity_cl, 13);
        sViewsWithIds.put(R.id.coding_cta_tv, 14);
        sViewsWithIds.put(R.id.start_entity_iv, 15);
        sViewsWithIds.put(R.id.auto_start_timer_cl, 16);
        sViewsWithIds.put(R.id.quiz_start_pb, 17);
    }
    // views
    private final ConstraintLayout rootLayout;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public CodingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: R.id.coding_item_cv is put at 5, so the view with that id lands in bindings[5]
        // and is cast to MaterialCardView below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CodingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of CourseCardBindingBase, not slot order.
        // Moving an entry in the table means changing the matching cast here, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no variables, there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
