/*
 * Only finds the views of a quiz attempt row and clears their lookup tags; it has no variables,
 * callbacks or expressions. mapBindings fills a 26-slot array from the root, one tagged view and
 * twenty-four ids, and the constructor casts each slot to the type the base class expects.
 * invalidateAll and executeBindings still run the usual dirty-flag cycle, but a pass writes
 * nothing to the views.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class QuizAttemptItemBindingImpl extends QuizAttemptItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 25. Slot 0 is the root and slot 1 the tagged rootLayout; neither is
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_divider, 2);
        sViewsWithIds.put(R.id.vertical_divider_second, 3);
        sViewsWithIds.put(R.id.number_oval_iv, 4);
        sViewsWithIds.put(R.id.attempted_tick_lav, 5);
        sViewsWithIds.put(R.id.timeline_iv, 6);
        sViewsWithIds.put(R.id.entity_count_tv, 7);
        sViewsWithIds.put(R.id.quiz_item_cv, 8);
        sViewsWithIds.put(R.id.all_cl, 9);
        sViewsWithIds.put(R.id.quiz_logo_cv, 10);
        sViewsWithIds.put(R.id.quiz_logo_cl, 11);
        sViewsWithIds.put(R.id.quiz_logo_iv, 12);
        sViewsWithIds.put(R.id.ballLav, 13);
        sViewsWithIds.put(R.id.entity_type_tv, 14);
        sViewsWithIds.put(R.id.quiz_rank_tv, 15);
        sViewsWithIds.put(R.id.text_loader_lav, 16);
        sViewsWithIds.put(R.id.quiz_name_tv, 17);
        sViewsWithIds.put(R.id.practice_attempted_questions_count_tv, 18);
        sViewsWithIds.put(R.id.horizontal_divider, 19);
        sViewsWithIds.put(R.id.correct_heading_tv, 20);
        sViewsWithIds.put(R.id.correct_count_tv, 21);
        sViewsWithIds.put(R.id.wrong_heading_tv, 22);
        sViewsWithIds.put(R.id.wrong_count_tv, 23);
        sViewsWithIds.put(R.id.skipped_heading_tv, 24);
        sViewsWithIds.put(R.id.skipped_count_tv, 25);
    }
    // views
    private final ConstraintLayout mboundView0;

    public QuizAttemptItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots: 24 views found by id, plus the root and rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private QuizAttemptItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base-class order, not slot order. For example, allLayout is slot 9,
        // rootLayout slot 1 and wrongHeadingTv slot 22.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // mboundView0 is the root from slot 0. Only its tag and rootLayout's are cleared, because
        // only those two views were found by tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use and means a full refresh. It replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so the pass only empties the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
