/*
 * Builds a BaseClassCardBinding from an inflated class card layout. The constructor walks the view
 * tree once, collects the root card and twenty-two id-marked views into a slot array, and hands
 * the views to the base class in its parameter order. The layout has no variables and no observed
 * fields, so a rebind only clears a one-bit dirty flag. invalidateAll sets that flag and schedules
 * the pass, and hasPendingBindings reports whether the pass has run yet.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClassCardWithActionsBinding extends BaseClassCardBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed; it holds the
     * root, which is read back as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.top_ll, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_select, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_series_name, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_select, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_title, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_upcoming_tag, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.liveOnTv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_date_month, 9);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_time, 10);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_live_tag, 11);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.lottie_live, 12);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_live, 13);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.cl_actions, 14);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_reminder, 15);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_remind_icon, 16);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_remind_txt, 17);
        // The view2 id fills slot 18, which the constructor passes as the divider argument.
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.view2, 18);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_all_class, 19);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_teacher, 20);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_teacher_gradient, 21);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_name, 22);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * 23 is the size of the slot array: one root slot plus the 22 mapped ids. A map entry pointing
     * past that size would not fit in the array.
     */
    public ClassCardWithActionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base parameter expects and passes them in base order, not
     * slot order. For example, slot 14 (cl_actions) becomes clActions and slot 18 (view2) becomes
     * divider. A view whose real type does not match its cast throws ClassCastException here.
     */
    private ClassCardWithActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable slots are reserved and the dirty flag needs only the
        // invalidate-all bit.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that the binding library placed on the root for lookup, leaving the tag
        // free for callers.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so the library can return it for that view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set the flag, so it lowers the all-ones start value
        // to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only meaningful bit: it means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it now, so several invalidations before the next
        // frame collapse into one pass.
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
    // dirty flag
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
