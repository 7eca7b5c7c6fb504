/*
 * Holds final references to the mini-analysis views: the root ConstraintLayout, rank and
 * participants text, the marks and per-answer count texts, accuracy and speed, a partial-info row,
 * remark, result time with its header, description, announcement and challenge text, a flash
 * image, two buttons and a Compose host. A subclass looks the views up and passes them in through
 * the constructor, which stores them after the ViewDataBinding setup. No view is read or changed
 * here.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_mini_analysis: a test's rank, marks and answer counts, its remark and result time, and the solution and reattempt buttons.
 */
public abstract class ResultRankBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView rankTv;
    public final TextView rankOutOfTv;
    public final TextView marksCountTv;
    public final TextView correctCountTv;
    public final TextView incorrectCountTv;
    public final TextView skippedCountTv;
    public final TextView attemptedCountTv;
    public final TextView accuracyCountTv;
    public final TextView speedCountTv;
    public final TextView partialCorrectCountTv;
    /**
     * This is the one LinearLayout among the fields, so callers get the container itself rather
     * than a text view.
     */
    public final LinearLayout partialInfoLl;
    public final TextView participantsTv;
    public final TextView remarkTv;
    public final TextView resultOutTimeHeaderTv;
    public final TextView resultOutTimeTv;
    public final TextView descriptionTv;
    public final TextView announcementMsgTv;
    public final TextView challengeTv;
    public final ImageView flashIv;
    public final Button solutionBtn;
    public final Button reattemptBtn;
    /**
     * A ComposeView, so Compose content can be set into this otherwise view-based item.
     */
    public final ComposeView composeView;

    /**
     * The arguments are positional and must match the order a subclass passes them in; swapping
     * two TextView arguments still compiles but binds the wrong view to the field.
     */
    protected ResultRankBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView rankTv, TextView rankOutOfTv, TextView marksCountTv, TextView correctCountTv, TextView incorrectCountTv, TextView skippedCountTv, TextView attemptedCountTv, TextView accuracyCountTv, TextView speedCountTv, TextView partialCorrectCountTv, LinearLayout partialInfoLl, TextView participantsTv, TextView remarkTv, TextView resultOutTimeHeaderTv, TextView resultOutTimeTv, TextView descriptionTv, TextView announcementMsgTv, TextView challengeTv, ImageView flashIv, Button solutionBtn, Button reattemptBtn, ComposeView composeView) {
        // localFieldCount goes to ViewDataBinding, which sizes its observable-field listener slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rankTv = rankTv;
        this.rankOutOfTv = rankOutOfTv;
        this.marksCountTv = marksCountTv;
        this.correctCountTv = correctCountTv;
        this.incorrectCountTv = incorrectCountTv;
        this.skippedCountTv = skippedCountTv;
        this.attemptedCountTv = attemptedCountTv;
        this.accuracyCountTv = accuracyCountTv;
        this.speedCountTv = speedCountTv;
        this.partialCorrectCountTv = partialCorrectCountTv;
        this.partialInfoLl = partialInfoLl;
        this.participantsTv = participantsTv;
        this.remarkTv = remarkTv;
        this.resultOutTimeHeaderTv = resultOutTimeHeaderTv;
        this.resultOutTimeTv = resultOutTimeTv;
        this.descriptionTv = descriptionTv;
        this.announcementMsgTv = announcementMsgTv;
        this.challengeTv = challengeTv;
        this.flashIv = flashIv;
        this.solutionBtn = solutionBtn;
        this.reattemptBtn = reattemptBtn;
        this.composeView = composeView;
    }
}
