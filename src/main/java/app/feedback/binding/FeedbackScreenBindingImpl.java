/*
 * Connects the feedback screen binding to an inflated view tree. The static table gives each of 22
 * view ids a slot from 1 to 22, and mapBindings fills a 23-slot array with the root in slot 0. The
 * private constructor casts each slot and passes it up in the superclass's field order, which
 * differs from slot order. There are no variables, so the dirty flag is the only state that
 * changes after construction.
 */
package app.feedback.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.feedback.R;

public class FeedbackScreenBindingImpl extends FeedbackScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids here, not the field order. For example,
        // additionTextTv gets slot 14, which the constructor passes first as additionTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_container_cl, 1);
        sViewsWithIds.put(R.id.feedback_heading_tv, 2);
        sViewsWithIds.put(R.id.star_layout_ll, 3);
        sViewsWithIds.put(R.id.rating_star_1, 4);
        sViewsWithIds.put(R.id.rating_star_2, 5);
        sViewsWithIds.put(R.id.rating_star_3, 6);
        sViewsWithIds.put(R.id.rating_star_4, 7);
        sViewsWithIds.put(R.id.rating_star_5, 8);
        sViewsWithIds.put(R.id.feedback_checklist_container_ll, 9);
        sViewsWithIds.put(R.id.reason_heading_tv, 10);
        sViewsWithIds.put(R.id.text_loader_lav, 11);
        sViewsWithIds.put(R.id.retry_tv, 12);
        sViewsWithIds.put(R.id.feedback_list_ll, 13);
        sViewsWithIds.put(R.id.additionTextTv, 14);
        sViewsWithIds.put(R.id.additional_comment_et, 15);
        sViewsWithIds.put(R.id.submit_feedback_tv, 16);
        sViewsWithIds.put(R.id.five_star_rating_iv, 17);
        sViewsWithIds.put(R.id.perfect_class_tv, 18);
        sViewsWithIds.put(R.id.greeting_cl, 19);
        sViewsWithIds.put(R.id.dancing_star, 20);
        sViewsWithIds.put(R.id.bottom_text, 21);
        sViewsWithIds.put(R.id.thanks_note, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeedbackScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the root slot plus the 22 ids put in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FeedbackScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, so each cast must match both the view
        // type in the layout and the parameter position. retry_tv in slot 12 goes in as
        // retryButton, a MaterialButton, and submit_feedback_tv in slot 16 goes in as
        // submitFeedbackButton. A view of another class in the layout throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[22]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so the first executeBindings only resets it
        // to 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    /**
     * Reports true from construction until the scheduled rebind has run, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no observable field change ever requests a rebind; the constructor
     * registers zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
