/*
 * Binds the live poll question layout that adds a countdown to the same PollingActivityBinding
 * type as the untimed layout. Slot 0 is the root, slot 1 holds the retry layout's error state
 * binding, and slots 2 to 49 hold 48 views found by id, which the constructor casts into the
 * superclass order. Only one superclass argument is null here: the one the untimed layout fills
 * from constraintLayout. The lifecycle methods only track a dirty flag and pass the work on to the
 * error state binding, because the layout has no variables.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaltetia.liveclasspolling.R;

public class PollQuestionTimerBindingImpl extends PollingActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 50 slots, two more than the untimed layout. The extra timer_tv and view2 entries push
        // every later id two slots on, so mcq_submit_btn is 9 here and 7 there.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, new String[] {"layout_live_poll_retry"}, new int[] {1}, new int[] {R.layout.layout_live_poll_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_rl, 2);
        sViewsWithIds.put(R.id.question_timer_pb, 3);
        // timer_tv and view2 take slots 4 and 5. Together with constraintLayout2 at 6, these are
        // the ids that the untimed table does not list.
        sViewsWithIds.put(R.id.timer_tv, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.optional_type_cl, 7);
        sViewsWithIds.put(R.id.multiple_Options_Type_Qstns_Rv, 8);
        sViewsWithIds.put(R.id.mcq_submit_btn, 9);
        sViewsWithIds.put(R.id.mamcq_type_cl, 10);
        sViewsWithIds.put(R.id.mamacq_Rv, 11);
        sViewsWithIds.put(R.id.mamcq_submit_btn, 12);
        sViewsWithIds.put(R.id.mamacq_right_stats, 13);
        sViewsWithIds.put(R.id.numerical_type_cl, 14);
        sViewsWithIds.put(R.id.numeric_input_answer_card, 15);
        sViewsWithIds.put(R.id.input_answer_tet, 16);
        sViewsWithIds.put(R.id.btn_submit_numeric_answer, 17);
        sViewsWithIds.put(R.id.numeric_answer_view, 18);
        sViewsWithIds.put(R.id.wrong_answer_card, 19);
        sViewsWithIds.put(R.id.wrong_answer_tv, 20);
        sViewsWithIds.put(R.id.wrong_answer_audience, 21);
        sViewsWithIds.put(R.id.right_answer_card, 22);
        sViewsWithIds.put(R.id.right_answer_tv, 23);
        sViewsWithIds.put(R.id.right_answer_audience, 24);
        sViewsWithIds.put(R.id.yes_no_type_cl, 25);
        sViewsWithIds.put(R.id.yes_no_options_view, 26);
        sViewsWithIds.put(R.id.yes_answer_card, 27);
        sViewsWithIds.put(R.id.yes_answer_tv, 28);
        sViewsWithIds.put(R.id.no_answer_card, 29);
        sViewsWithIds.put(R.id.no_answer_tv, 30);
        sViewsWithIds.put(R.id.yes_no_analysis, 31);
        sViewsWithIds.put(R.id.yes_analysis_card, 32);
        sViewsWithIds.put(R.id.yes_analysis_progress, 33);
        sViewsWithIds.put(R.id.yes_analysis_tv, 34);
        sViewsWithIds.put(R.id.tv_yes_answer_stat, 35);
        sViewsWithIds.put(R.id.no_analysis_card, 36);
        sViewsWithIds.put(R.id.no_analysis_progress, 37);
        sViewsWithIds.put(R.id.no_analysis_tv, 38);
        sViewsWithIds.put(R.id.tv_no_answer_stat, 39);
        sViewsWithIds.put(R.id.analysis_status_rl, 40);
        sViewsWithIds.put(R.id.tv_answer_status, 41);
        sViewsWithIds.put(R.id.leaderboardLL, 42);
        sViewsWithIds.put(R.id.rvQuestionLevelLeaderBoard, 43);
        sViewsWithIds.put(R.id.userRankStripCl, 44);
        sViewsWithIds.put(R.id.userRankTv, 45);
        sViewsWithIds.put(R.id.userImage, 46);
        sViewsWithIds.put(R.id.userNameTv, 47);
        sViewsWithIds.put(R.id.ivWrong, 48);
        sViewsWithIds.put(R.id.userTimeTaken, 49);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PollQuestionTimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes the same 50 that sized the include table, so every slot index from the static
        // tables fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private PollQuestionTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is null because this layout has no constraintLayout id, and the
        // fourth carries constraintLayout2 from slot 6. timer_tv from slot 4 is cast to TextView,
        // and view2 from slot 5 to a plain View. The shift shows in every later index; for
        // example, the analysis status RelativeLayout is bindings[40] here and bindings[38] in the
        // untimed layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[42]
            , (app.databinding4.ErrorStateBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[36]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.card.MaterialCardView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Links errorState to this binding as its container before the first invalidateAll reaches
        // it.
        setContainedBinding(this.errorState);
        // retryLayout is the root from slot 0, and its marker tag is cleared once mapping is done.
        this.retryLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single pending bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // Runs only the retry layout's pending bindings; no view on this layout gets a value from
        // here.
        executeBindingsOn(this.errorState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked outside the lock, after this binding's own flag.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the same 0x2 bit as the untimed layout, since both pass one local field to the
            // superclass.
            mDirtyFlags = 0x2L;
        }
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables are declared here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this method never asks for a rebind.
        return false;
    }
}
