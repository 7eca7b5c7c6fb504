/*
 * Declares the view references for a summary card: three card containers, score, accuracy and time
 * headings with their values, correct, incorrect and unattempted question rows, a donut chart with
 * two count labels, and one included progress binding. Each field is final and set once by the
 * protected constructor, which only stores its arguments. MelvaVoBindingImpl fills these fields
 * from the slots it gets by mapping its view tree.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.chart.DonutChart;

public abstract class MelvaVoBinding2 extends ViewDataBinding {
    public final ConstraintLayout accuracyHeadingCl;

    public final TextView accuracyHeadingTv;

    public final ProgressBar accuracyProgressPb;

    /**
     * A DonutChart view taken from slot 37 of MelvaVoBindingImpl's mapped array; its two count
     * labels come from slots 38 and 39.
     */
    public final DonutChart analysisDonutGraph;

    /**
     * Holds a TextView from slot 20, which has the attempted_heading_cl id, while the
     * ConstraintLayout for that heading is attemptedHeadingCl1 from slot 19.
     */
    public final TextView attemptedHeadingCl;

    public final ConstraintLayout attemptedHeadingCl1;

    public final TextView attemptedHeadingTv;

    public final TextView attemptedQuesDonutTv;

    /**
     * Comes from slot 1, which has no id entry, so mapBindings finds it through its tag; it is the
     * view that declares the included progress layout.
     */
    public final ConstraintLayout summaryLayout;

    /**
     * Comes from the cl3 id in slot 18.
     */
    public final ConstraintLayout thirdCardLayout;

    /**
     * Comes from the correct_question_count_scored_tv id in slot 30; the incorrect and unattempted
     * scored fields follow the same naming, from slots 33 and 36.
     */
    public final TextView correctQuestionScoredTv;

    public final TextView correctQuestionCountTv;

    public final ImageView correctQuestionIv;

    public final TextView cutoffTv;

    /**
     * An included child binding rather than a View, so the subclass must register it as contained
     * and include it in its pending checks, invalidation and bind runs.
     */
    public final ProgressGuidelineBaseBinding progressBarInclude;

    public final TextView incorrectQuestionScoredTv;

    public final TextView incorrectQuestionCountTv;

    public final ImageView incorrectQuestionIv;

    /**
     * The three cards come from the ids mcv1, mcv2 and mcv3 in slots 5, 26 and 17.
     */
    public final MaterialCardView mcv1Card;

    public final MaterialCardView mcv2Card;

    public final MaterialCardView mcv3Card;

    public final ConstraintLayout scoreHeadingCl;

    public final TextView scoreSecuredTv;

    public final TextView sectionTitleTv;

    public final ConstraintLayout timeHeadingCl;

    /**
     * Belongs to a second time group in slots 22 to 25, together with timeHeadingTv2,
     * timeSecuredTv2 and totalTimeTv2, kept apart from the first group in slots 13 to 16.
     */
    public final ConstraintLayout timeHeadingCl2;

    public final TextView timeHeadingTv;

    public final TextView timeHeadingTv2;

    public final TextView timeSecuredTv;

    public final TextView timeSecuredTv2;

    public final TextView totalAccuracyTv;

    public final TextView totalAttemptedTv;

    public final TextView totalQuesDonutTv;

    public final TextView totalScoreTv;

    public final TextView totalTimeTv;

    public final TextView totalTimeTv2;

    public final TextView unattemptedQuestionScoredTv;

    public final TextView unattemptedQuestionCountTv;

    public final ImageView unattemptedQuestionIv;

    /**
     * The arguments after the local field count arrive in field declaration order; swapping two
     * arguments of the same type still compiles but binds the wrong view to a field.
     */
    protected MelvaVoBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout accuracyHeadingCl, TextView accuracyHeadingTv,
            ProgressBar accuracyProgressPb, DonutChart analysisDonutGraph,
            TextView attemptedHeadingCl, ConstraintLayout attemptedHeadingCl1,
            TextView attemptedHeadingTv, TextView attemptedQuesDonutTv,
            ConstraintLayout summaryLayout, ConstraintLayout thirdCardLayout,
            TextView correctQuestionScoredTv, TextView correctQuestionCountTv,
            ImageView correctQuestionIv, TextView cutoffTv,
            ProgressGuidelineBaseBinding progressBarInclude,
            TextView incorrectQuestionScoredTv, TextView incorrectQuestionCountTv,
            ImageView incorrectQuestionIv, MaterialCardView mcv1Card, MaterialCardView mcv2Card,
            MaterialCardView mcv3Card, ConstraintLayout scoreHeadingCl, TextView scoreSecuredTv,
            TextView sectionTitleTv, ConstraintLayout timeHeadingCl,
            ConstraintLayout timeHeadingCl2, TextView timeHeadingTv, TextView timeHeadingTv2,
            TextView timeSecuredTv, TextView timeSecuredTv2, TextView totalAccuracyTv,
            TextView totalAttemptedTv, TextView totalQuesDonutTv, TextView totalScoreTv,
            TextView totalTimeTv, TextView totalTimeTv2, TextView unattemptedQuestionScoredTv,
            TextView unattemptedQuestionCountTv, ImageView unattemptedQuestionIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracyHeadingCl = accuracyHeadingCl;
        this.accuracyHeadingTv = accuracyHeadingTv;
        this.accuracyProgressPb = accuracyProgressPb;
        this.analysisDonutGraph = analysisDonutGraph;
        this.attemptedHeadingCl = attemptedHeadingCl;
        this.attemptedHeadingCl1 = attemptedHeadingCl1;
        this.attemptedHeadingTv = attemptedHeadingTv;
        this.attemptedQuesDonutTv = attemptedQuesDonutTv;
        this.summaryLayout = summaryLayout;
        this.thirdCardLayout = thirdCardLayout;
        this.correctQuestionScoredTv = correctQuestionScoredTv;
        this.correctQuestionCountTv = correctQuestionCountTv;
        this.correctQuestionIv = correctQuestionIv;
        this.cutoffTv = cutoffTv;
        this.progressBarInclude = progressBarInclude;
        this.incorrectQuestionScoredTv = incorrectQuestionScoredTv;
        this.incorrectQuestionCountTv = incorrectQuestionCountTv;
        this.incorrectQuestionIv = incorrectQuestionIv;
        this.mcv1Card = mcv1Card;
        this.mcv2Card = mcv2Card;
        this.mcv3Card = mcv3Card;
        this.scoreHeadingCl = scoreHeadingCl;
        this.scoreSecuredTv = scoreSecuredTv;
        this.sectionTitleTv = sectionTitleTv;
        this.timeHeadingCl = timeHeadingCl;
        this.timeHeadingCl2 = timeHeadingCl2;
        this.timeHeadingTv = timeHeadingTv;
        this.timeHeadingTv2 = timeHeadingTv2;
        this.timeSecuredTv = timeSecuredTv;
        this.timeSecuredTv2 = timeSecuredTv2;
        this.totalAccuracyTv = totalAccuracyTv;
        this.totalAttemptedTv = totalAttemptedTv;
        this.totalQuesDonutTv = totalQuesDonutTv;
        this.totalScoreTv = totalScoreTv;
        this.totalTimeTv = totalTimeTv;
        this.totalTimeTv2 = totalTimeTv2;
        this.unattemptedQuestionScoredTv = unattemptedQuestionScoredTv;
        this.unattemptedQuestionCountTv = unattemptedQuestionCountTv;
        this.unattemptedQuestionIv = unattemptedQuestionIv;
    }
}
