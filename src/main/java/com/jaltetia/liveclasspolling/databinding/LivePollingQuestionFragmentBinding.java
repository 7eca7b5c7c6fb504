/*
 * Binds the live_polling_question_fragment layout. mapBindings walks its view tree once, and each
 * needed view is kept in a final field. Slot numbers tie the parts together. Slot 0 is the root.
 * sIncludes puts the empty_state_error include at slot 1, and sViewsWithIds maps view ids to slots
 * 2 to 43. The constructor casts bindings[i] into the field for slot i. With no variables, the
 * only binding work is passing invalidation and execution to the included errorLayout binding;
 * mDirtyFlags records whether a rebind is pending.
 */
package com.jaltetia.liveclasspolling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import com.jaltetia.liveclasspolling.R;

/**
 * Binding of layout live_polling_question_fragment (the live class poll card): the question kinds'
 * layouts (yes/no, text answer, single and multiple choice), the timer, the result and leaderboard
 * views, and the empty_state_error include. No variables.
 */
public class LivePollingQuestionFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the slot count: the root, one include and 42 views with ids, numbered 0 to 43. It
        // must equal the 44 passed to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(44);
        // The include sits in the tagged root view at slot 0 and gets slot 1. Its layout id comes
        // from another module's R class.
        sIncludes.setIncludes(0, new String[] {"empty_state_error"}, new int[] {1},
                new int[] {com.dornerio.tbapp.ui.R.layout.empty_state_error});
        // Views that have an android:id but no binding expressions each get a fixed slot so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in alphabetical order. A new view id needs an entry here, a higher
        // count in both places that use 44, and a matching field and cast in the constructor.
        sViewsWithIds.put(R.id.answer_input, 2);
        sViewsWithIds.put(R.id.leaderboard_layout, 3);
        sViewsWithIds.put(R.id.leaderboard_rv, 4);
        sViewsWithIds.put(R.id.mamacq_rv, 5);
        sViewsWithIds.put(R.id.mamcq_answer_summary, 6);
        sViewsWithIds.put(R.id.mamcq_layout, 7);
        sViewsWithIds.put(R.id.mamcq_submit_button, 8);
        sViewsWithIds.put(R.id.multiple_options_layout, 9);
        sViewsWithIds.put(R.id.multiple_options_submit_button, 10);
        sViewsWithIds.put(R.id.multiple_options_type_qstns_rv, 11);
        sViewsWithIds.put(R.id.my_rank_layout, 12);
        sViewsWithIds.put(R.id.no_card, 13);
        sViewsWithIds.put(R.id.no_percent_text, 14);
        sViewsWithIds.put(R.id.no_progress_bar, 15);
        sViewsWithIds.put(R.id.poll_result_layout, 16);
        sViewsWithIds.put(R.id.result_status_layout, 17);
        sViewsWithIds.put(R.id.result_status_text, 18);
        sViewsWithIds.put(R.id.right_answer_count, 19);
        sViewsWithIds.put(R.id.right_answer_layout, 20);
        sViewsWithIds.put(R.id.right_audience_percent, 21);
        sViewsWithIds.put(R.id.submit_text_button, 22);
        sViewsWithIds.put(R.id.text_answer_layout, 23);
        sViewsWithIds.put(R.id.text_poll_layout, 24);
        sViewsWithIds.put(R.id.text_question_layout, 25);
        sViewsWithIds.put(R.id.time_taken, 26);
        sViewsWithIds.put(R.id.timer_icon, 27);
        sViewsWithIds.put(R.id.timer_layout, 28);
        sViewsWithIds.put(R.id.timer_progress, 29);
        sViewsWithIds.put(R.id.timer_text, 30);
        sViewsWithIds.put(R.id.user_image, 31);
        sViewsWithIds.put(R.id.user_name, 32);
        sViewsWithIds.put(R.id.user_rank, 33);
        sViewsWithIds.put(R.id.wrong_answer_count, 34);
        sViewsWithIds.put(R.id.wrong_answer_layout, 35);
        sViewsWithIds.put(R.id.wrong_answer_view, 36);
        sViewsWithIds.put(R.id.wrong_audience_percent, 37);
        sViewsWithIds.put(R.id.yes_card, 38);
        sViewsWithIds.put(R.id.yes_no_analysis, 39);
        sViewsWithIds.put(R.id.yes_no_options_layout, 40);
        sViewsWithIds.put(R.id.yes_no_question_layout, 41);
        sViewsWithIds.put(R.id.yes_percent_text, 42);
        sViewsWithIds.put(R.id.yes_progress_bar, 43);
    }

    /**
     * Binding of the included empty_state_error layout at slot 1. It is a child binding, so this
     * class passes invalidation, pending checks and execution on to it.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;
    @NonNull
    public final android.widget.EditText answerInput;
    @NonNull
    public final android.widget.LinearLayout leaderboardLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leaderboardRv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mamacqRv;
    @NonNull
    public final android.widget.TextView mamcqAnswerSummary;
    @NonNull
    public final android.widget.LinearLayout mamcqLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton mamcqSubmitButton;
    @NonNull
    public final android.widget.LinearLayout multipleOptionsLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton multipleOptionsSubmitButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView multipleOptionsTypeQstnsRv;
    @NonNull
    public final android.widget.LinearLayout myRankLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView noCard;
    @NonNull
    public final android.widget.TextView noPercentText;
    @NonNull
    public final android.widget.ProgressBar noProgressBar;
    @NonNull
    public final android.widget.LinearLayout pollResultLayout;
    @NonNull
    public final android.widget.LinearLayout resultStatusLayout;
    @NonNull
    public final android.widget.TextView resultStatusText;
    @NonNull
    public final android.widget.TextView rightAnswerCount;
    @NonNull
    public final android.widget.LinearLayout rightAnswerLayout;
    @NonNull
    public final android.widget.TextView rightAudiencePercent;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitTextButton;
    @NonNull
    public final android.widget.LinearLayout textAnswerLayout;
    @NonNull
    public final android.widget.LinearLayout textPollLayout;
    @NonNull
    public final android.widget.LinearLayout textQuestionLayout;
    @NonNull
    public final android.widget.TextView timeTaken;
    @NonNull
    public final android.widget.ImageView timerIcon;
    @NonNull
    public final android.widget.LinearLayout timerLayout;
    @NonNull
    public final android.widget.ProgressBar timerProgress;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.ImageView userImage;
    @NonNull
    public final android.widget.TextView userName;
    @NonNull
    public final android.widget.TextView userRank;
    @NonNull
    public final android.widget.TextView wrongAnswerCount;
    @NonNull
    public final android.widget.LinearLayout wrongAnswerLayout;
    @NonNull
    public final android.view.View wrongAnswerView;
    @NonNull
    public final android.widget.TextView wrongAudiencePercent;
    @NonNull
    public final com.google.android.material.card.MaterialCardView yesCard;
    @NonNull
    public final android.widget.LinearLayout yesNoAnalysis;
    @NonNull
    public final android.widget.LinearLayout yesNoOptionsLayout;
    @NonNull
    public final android.widget.LinearLayout yesNoQuestionLayout;
    @NonNull
    public final android.widget.TextView yesPercentText;
    @NonNull
    public final android.widget.ProgressBar yesProgressBar;
    /**
     * Dirty bits guarded by this binding's lock. It starts at -1, all bits set, so the binding
     * counts as pending until executeBindings clears it. The constructor's invalidateAll then
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LivePollingQuestionFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 44 slots filled by tag, include and id. The
        // private constructor reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private LivePollingQuestionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one local field for the base class to observe. onFieldChange
        // always returns false, so no change there triggers a rebind.
        super(bindingComponent, root, 1);
        // Each cast uses the slot from the static block. If a view's type in the layout differs
        // from its field type, the cast fails here with a ClassCastException.
        this.errorLayout = (EmptyStateBinding) bindings[1];
        this.answerInput = (android.widget.EditText) bindings[2];
        this.leaderboardLayout = (android.widget.LinearLayout) bindings[3];
        this.leaderboardRv = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mamacqRv = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mamcqAnswerSummary = (android.widget.TextView) bindings[6];
        this.mamcqLayout = (android.widget.LinearLayout) bindings[7];
        this.mamcqSubmitButton = (com.google.android.material.button.MaterialButton) bindings[8];
        this.multipleOptionsLayout = (android.widget.LinearLayout) bindings[9];
        this.multipleOptionsSubmitButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.multipleOptionsTypeQstnsRv = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.myRankLayout = (android.widget.LinearLayout) bindings[12];
        this.noCard = (com.google.android.material.card.MaterialCardView) bindings[13];
        this.noPercentText = (android.widget.TextView) bindings[14];
        this.noProgressBar = (android.widget.ProgressBar) bindings[15];
        this.pollResultLayout = (android.widget.LinearLayout) bindings[16];
        this.resultStatusLayout = (android.widget.LinearLayout) bindings[17];
        this.resultStatusText = (android.widget.TextView) bindings[18];
        this.rightAnswerCount = (android.widget.TextView) bindings[19];
        this.rightAnswerLayout = (android.widget.LinearLayout) bindings[20];
        this.rightAudiencePercent = (android.widget.TextView) bindings[21];
        this.submitTextButton = (com.google.android.material.button.MaterialButton) bindings[22];
        this.textAnswerLayout = (android.widget.LinearLayout) bindings[23];
        this.textPollLayout = (android.widget.LinearLayout) bindings[24];
        this.textQuestionLayout = (android.widget.LinearLayout) bindings[25];
        this.timeTaken = (android.widget.TextView) bindings[26];
        this.timerIcon = (android.widget.ImageView) bindings[27];
        this.timerLayout = (android.widget.LinearLayout) bindings[28];
        this.timerProgress = (android.widget.ProgressBar) bindings[29];
        this.timerText = (android.widget.TextView) bindings[30];
        this.userImage = (android.widget.ImageView) bindings[31];
        this.userName = (android.widget.TextView) bindings[32];
        this.userRank = (android.widget.TextView) bindings[33];
        this.wrongAnswerCount = (android.widget.TextView) bindings[34];
        this.wrongAnswerLayout = (android.widget.LinearLayout) bindings[35];
        this.wrongAnswerView = (android.view.View) bindings[36];
        this.wrongAudiencePercent = (android.widget.TextView) bindings[37];
        this.yesCard = (com.google.android.material.card.MaterialCardView) bindings[38];
        this.yesNoAnalysis = (android.widget.LinearLayout) bindings[39];
        this.yesNoOptionsLayout = (android.widget.LinearLayout) bindings[40];
        this.yesNoQuestionLayout = (android.widget.LinearLayout) bindings[41];
        this.yesPercentText = (android.widget.TextView) bindings[42];
        this.yesProgressBar = (android.widget.ProgressBar) bindings[43];
        // Links the include's binding to this one, so the include is rebound together with this
        // binding.
        setContainedBinding(this.errorLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which also binds the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, the one flag this layout uses, and changes it only under the
            // lock.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both layouts bind in the pending pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. With no bits set, the answer comes from the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return errorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. There are no expressions of its own, so the only work is
            // running the include's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }
}
