/*
 * Holds the stage summary views that a subclass looks up and hands in: the card, the stage label,
 * the AIR and average-score text pairs (scored and total), a frame and the check-analysis text.
 * The constructor only stores them after the ViewDataBinding setup.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_test_series_stage_summary: a stage's AIR and average score against their totals, and the check-analysis link.
 */
public abstract class ScoreStatsBinding extends ViewDataBinding {
    public final CardView stageCv;
    public final TextView stageTv;
    public final TextView airScoredTv;
    public final TextView airTotalTv;
    public final TextView avgscoreScoredTv;
    public final TextView avgscoreTotalTv;
    public final FrameLayout stageFl;
    public final TextView checkAnalysisCtaTv;

    /**
     * The parameters are positional. A subclass must pass views in exactly this order, and a swap
     * between two TextView arguments still compiles.
     */
    protected ScoreStatsBinding(Object bindingComponent, View root, int localFieldCount, CardView stageCv, TextView stageTv, TextView airScoredTv, TextView airTotalTv, TextView avgscoreScoredTv, TextView avgscoreTotalTv, FrameLayout stageFl, TextView checkAnalysisCtaTv) {
        super(bindingComponent, root, localFieldCount);
        this.stageCv = stageCv;
        this.stageTv = stageTv;
        this.airScoredTv = airScoredTv;
        this.airTotalTv = airTotalTv;
        this.avgscoreScoredTv = avgscoreScoredTv;
        this.avgscoreTotalTv = avgscoreTotalTv;
        this.stageFl = stageFl;
        this.checkAnalysisCtaTv = checkAnalysisCtaTv;
    }
}
