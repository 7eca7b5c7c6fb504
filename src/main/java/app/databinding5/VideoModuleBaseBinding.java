/*
 * Holds typed references to the views of a video-module card: timer and start-activity containers,
 * backdrop and play images, text for name, description, duration and counts, two progress bars and
 * a download-state control. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each of its twenty-three views in a final public field in
 * parameter order.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class VideoModuleBaseBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never replaced, so a reference read from
     * it stays tied to the same view for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout autoStartTimerCl;
    @NonNull
    public final ImageView backdropIv;
    @NonNull
    public final LinearLayout downloadStateView;
    @NonNull
    public final TextView durationTv;
    @NonNull
    public final TextView entityCountTv;
    @NonNull
    public final MaterialCardView itemCv;
    @NonNull
    public final TextView liveNowTag;
    @NonNull
    public final ImageView lockedIv;
    @NonNull
    public final TextView moduleDescriptionTv;
    @NonNull
    public final TextView moduleNameTv;
    @NonNull
    public final ImageView numberOvalIv;
    @NonNull
    public final ImageView playIv;
    @NonNull
    public final ProgressBar quizStartPb;
    @NonNull
    public final ConstraintLayout startActivityCl;
    @NonNull
    public final ImageView startEntityIv;
    @NonNull
    public final ImageView timeRectangleIv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final View timelineView;
    @NonNull
    public final TextView videoCtaTv;
    @NonNull
    public final TextView videoLogoClassTv;
    @NonNull
    public final ImageView videoLogoIv;
    @NonNull
    public final ProgressBar videoProgressBar;
    @NonNull
    public final TextView videoWatchingNowTv;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order; nine are
     * TextViews and seven are ImageViews, so a caller that swaps two of the same type still
     * compiles but ties a field to the wrong view.
     */
    protected VideoModuleBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout autoStartTimerCl, ImageView backdropIv, LinearLayout downloadStateView, TextView durationTv, TextView entityCountTv, MaterialCardView itemCv, TextView liveNowTag, ImageView lockedIv, TextView moduleDescriptionTv, TextView moduleNameTv, ImageView numberOvalIv, ImageView playIv, ProgressBar quizStartPb, ConstraintLayout startActivityCl, ImageView startEntityIv, ImageView timeRectangleIv, TextView timeTv, View timelineView, TextView videoCtaTv, TextView videoLogoClassTv, ImageView videoLogoIv, ProgressBar videoProgressBar, TextView videoWatchingNowTv) {
        super(bindingComponent, root, localFieldCount);
        this.autoStartTimerCl = autoStartTimerCl;
        this.backdropIv = backdropIv;
        this.downloadStateView = downloadStateView;
        this.durationTv = durationTv;
        this.entityCountTv = entityCountTv;
        this.itemCv = itemCv;
        this.liveNowTag = liveNowTag;
        this.lockedIv = lockedIv;
        this.moduleDescriptionTv = moduleDescriptionTv;
        this.moduleNameTv = moduleNameTv;
        this.numberOvalIv = numberOvalIv;
        this.playIv = playIv;
        this.quizStartPb = quizStartPb;
        this.startActivityCl = startActivityCl;
        this.startEntityIv = startEntityIv;
        this.timeRectangleIv = timeRectangleIv;
        this.timeTv = timeTv;
        this.timelineView = timelineView;
        this.videoCtaTv = videoCtaTv;
        this.videoLogoClassTv = videoLogoClassTv;
        this.videoLogoIv = videoLogoIv;
        this.videoProgressBar = videoProgressBar;
        this.videoWatchingNowTv = videoWatchingNowTv;
    }
}
