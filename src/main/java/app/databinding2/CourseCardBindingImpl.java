/*
 * Builds a CourseCardBinding for a card layout whose root is a MaterialCardView. The public
 * constructor asks mapBindings for a 26-slot array, with slot 0 for the root and slots 1 to 25 for
 * the views whose ids are listed in the static map. The private constructor casts each slot to its
 * view type, passes the views to the base constructor in its parameter order, then tags the root.
 * The remaining methods keep only a pending-rebind flag, because the layout binds no variables and
 * observes no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CourseCardBindingImpl extends CourseCardBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values run from 1 to 25 with no gaps, matching the 26 passed to mapBindings. Adding a
        // view id here needs a new slot number and a larger count there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.main_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.colored_cl, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.type_cl, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.live_class_icon_iv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.live_class_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.done_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.coming_soon_cl, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.coming_soon_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.title_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.demo_icon_iv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.questions_cl, 11);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.questions_iv, 12);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.questions_tv, 13);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.language_cl, 14);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.language_iv, 15);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.language_tv, 16);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.bottom_cl, 17);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.demo_btn_cl, 18);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.demo_cta_tv, 19);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.date_cl, 20);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.date_iv, 21);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.date_tv, 22);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.time_cl, 23);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.time_iv, 24);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.time_tv, 25);
    }
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;
    private long dirtyFlags = -1L;

    public CourseCardBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 26 is one more than the highest slot in sViewsWithIds, which leaves room
        // for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in numeric order because they follow the base constructor's
        // parameters, which are alphabetical by field name. For example, bottomCl comes first and
        // takes slot 17, coloredCl takes slot 2, and typeCl comes last with slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Slot 0 is the root view itself, cast to the card type; the cast fails at runtime if the
        // layout's root changes type.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings read while locating the root, so the tag no longer holds
        // the layout marker.
        this.rootCard.setTag(null);
        // Stores this binding on the root view so the data binding library can later return it for
        // that view.
        setRootTag(root);
        // Marks one pending rebind and schedules it, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
