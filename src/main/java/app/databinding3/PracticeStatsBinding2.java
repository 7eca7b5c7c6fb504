/*
 * Abstract data binding base for a practice results panel. It holds text views for counts,
 * accuracy, attempts, time, score, rank and percent, three plain Views named as correct, wrong and
 * skipped bars, a divider and a container. Unlike the view-only bindings around it, it declares a
 * bindable value: setStats is abstract, so the concrete subclass decides how a
 * CytaNoQuestionsStats object reaches these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats;

public abstract class PracticeStatsBinding2 extends ViewDataBinding {
    /**
     * Written with the fully qualified type, but it is the same type as mPracticeStats. Neither
     * field is assigned in this class, so both start as null.
     */
    protected com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats practiceStats;

    @NonNull
    public final TextView correctCountText;

    @NonNull
    public final TextView wrongCountText;

    @NonNull
    public final View correctBar;

    @NonNull
    public final View wrongBar;

    @NonNull
    public final View skippedBar;

    @NonNull
    public final TextView accuracyText;

    @NonNull
    public final TextView attemptedText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final ConstraintLayout statsContainer;

    @NonNull
    public final View divider;

    protected CytaNoQuestionsStats mPracticeStats;

    protected PracticeStatsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView correctCountText, TextView wrongCountText, View correctBar, View wrongBar
        , View skippedBar, TextView accuracyText, TextView attemptedText, TextView timeText
        , TextView scoreText, TextView rankText, TextView percentText
        , ConstraintLayout statsContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctCountText = correctCountText;
        this.wrongCountText = wrongCountText;
        this.correctBar = correctBar;
        this.wrongBar = wrongBar;
        this.skippedBar = skippedBar;
        this.accuracyText = accuracyText;
        this.attemptedText = attemptedText;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.percentText = percentText;
        this.statsContainer = statsContainer;
        this.divider = divider;
    }

    /**
     * The parameter is nullable, so an implementation must handle a null stats object.
     */
    public abstract void setStats(@Nullable CytaNoQuestionsStats stats);
}
