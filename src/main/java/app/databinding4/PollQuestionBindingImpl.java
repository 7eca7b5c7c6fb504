/*
 * Binds the live poll question layout without a countdown to the shared PollingActivityBinding
 * type. The static tables put the root in slot 0, the retry layout's error state binding in slot 1
 * and 46 views found by id in slots 2 to 47. The private constructor casts each slot into the
 * position the superclass constructor expects. The layout has no variables, so the lifecycle
 * methods only keep a dirty flag and pass invalidation and execution on to the included error
 * state binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class PollQuestionBindingImpl extends PollingActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 48 is the slot count: the root, the include and the 46 id entries below. mapBindings is
        // called with the same number.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Slot 0, the root ConstraintLayout, includes layout_live_poll_retry; that layout's
        // binding goes into slot 1 and is later cast to ErrorStateBinding.
        sIncludes.setIncludes(0, new String[] {"layout_live_poll_retry"}, new int[] {1}, new int[] {R.layout.layout_live_poll_retry});
        // Maps each view id to its slot. A listed id that is absent from the inflated layout
        // leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here and the bindings[] indices in the constructor must agree; for
        // example, mcq_submit_btn is slot 7, and bindings[7] is cast to MaterialButton.
        sViewsWithIds.put(R.id.progress_rl, 2);
        sViewsWithIds.put(R.id.question_timer_pb, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.optional_type_cl, 5);
        sViewsWithIds.put(R.id.multiple_Options_Type_Qstns_Rv, 6);
        sViewsWithIds.put(R.id.mcq_submit_btn, 7);
        sViewsWithIds.put(R.id.mamcq_type_cl, 8);
        sViewsWithIds.put(R.id.mamacq_Rv, 9);
        sViewsWithIds.put(R.id.mamcq_submit_btn, 10);
        sViewsWithIds.put(R.id.mamacq_right_stats, 11);
        sViewsWithIds.put(R.id.numerical_type_cl, 12);
        sViewsWithIds.put(R.id.numeric_input_answer_card, 13);
        sViewsWithIds.put(R.id.input_answer_tet, 14);
        sViewsWithIds.put(R.id.btn_submit_numeric_answer, 15);
        sViewsWithIds.put(R.id.numeric_answer_view, 16);
        sViewsWithIds.put(R.id.wrong_answer_card, 17);
        sViewsWithIds.put(R.id.wrong_answer_tv, 18);
        sViewsWithIds.put(R.id.wrong_answer_audience, 19);
        sViewsWithIds.put(R.id.right_answer_card, 20);
        sViewsWithIds.put(R.id.right_answer_tv, 21);
        sViewsWithIds.put(R.id.right_answer_audience, 22);
        sViewsWithIds.put(R.id.yes_no_type_cl, 23);
        sViewsWithIds.put(R.id.yes_no_options_view, 24);
        sViewsWithIds.put(R.id.yes_answer_card, 25);
        sViewsWithIds.put(R.id.yes_answer_tv, 26);
        sViewsWithIds.put(R.id.no_answer_card, 27);
        sViewsWithIds.put(R.id.no_answer_tv, 28);
        sViewsWithIds.put(R.id.yes_no_analysis, 29);
        sViewsWithIds.put(R.id.yes_analysis_card, 30);
        sViewsWithIds.put(R.id.yes_analysis_progress, 31);
        sViewsWithIds.put(R.id.yes_analysis_tv, 32);
        sViewsWithIds.put(R.id.tv_yes_answer_stat, 33);
        sViewsWithIds.put(R.id.no_analysis_card, 34);
        sViewsWithIds.put(R.id.no_analysis_progress, 35);
        sViewsWithIds.put(R.id.no_analysis_tv, 36);
        sViewsWithIds.put(R.id.tv_no_answer_stat, 37);
        sViewsWithIds.put(R.id.analysis_status_rl, 38);
        sViewsWithIds.put(R.id.tv_answer_status, 39);
        sViewsWithIds.put(R.id.leaderboardLL, 40);
        sViewsWithIds.put(R.id.rvQuestionLevelLeaderBoard, 41);
        sViewsWithIds.put(R.id.userRankStripCl, 42);
        sViewsWithIds.put(R.id.userRankTv, 43);
        sViewsWithIds.put(R.id.userImage, 44);
        sViewsWithIds.put(R.id.userNameTv, 45);
        sViewsWithIds.put(R.id.ivWrong, 46);
        sViewsWithIds.put(R.id.userTimeTaken, 47);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills all 48 slots from the inflated root first, and then the private
     * constructor takes the array.
     */
    public PollQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private PollQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three superclass arguments get null because this layout lacks the views that
        // PollQuestionTimerBindingImpl supplies there (constraintLayout2, timer_tv and view2).
        // Code that uses PollingActivityBinding must check those fields for null when this layout
        // is shown. A cast throws ClassCastException if a slot holds a view of another type.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[40]
            , (app.databinding4.ErrorStateBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , null
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.google.android.material.card.MaterialCardView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , null
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Makes this binding the container of errorState, so settings applied here reach the
        // included retry layout.
        setContainedBinding(this.errorState);
        // Clears the binding marker tag on the root so the view's tag can be used again.
        this.retryLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flags are cleared under the lock before the child runs, so an invalidateAll
                // that arrives during the child's pass sets them again and is not lost.
                this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.errorState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the retry layout's binding counts as pending here, so a check on this
        // binding covers both layouts.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 << 1, one bit above the single local field slot; any non-zero value reads
            // as pending.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, and requestRebind then schedules
        // executeBindings instead of running it at once.
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
