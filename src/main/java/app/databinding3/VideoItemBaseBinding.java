/*
 * Holds the eight views of the video item layout as public final fields: its containers,
 * thumbnail, duration, category and title. A subclass constructor sets them once and also forwards
 * the local field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of VideoItemBinding: the views its layout holds, by id, and its variables.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final TextView videoCategory;
    public final ConstraintLayout videoContainer;
    public final TextView videoDuration;
    public final ImageView videoDurationIcon;
    public final ImageView videoThumbnail;
    public final RelativeLayout videoThumbnailContainer;
    public final TextView videoTitle;
    public final LinearLayout videoTitleContainer;

    /**
     * Views arrive in the same order as the fields. The three TextViews can be swapped among
     * themselves without a compile error, and so can the two ImageViews, which would bind text or
     * images to the wrong view.
     */
    protected VideoItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView videoCategory
            , ConstraintLayout videoContainer
            , TextView videoDuration
            , ImageView videoDurationIcon
            , ImageView videoThumbnail
            , RelativeLayout videoThumbnailContainer
            , TextView videoTitle
            , LinearLayout videoTitleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.videoCategory = videoCategory;
        this.videoContainer = videoContainer;
        this.videoDuration = videoDuration;
        this.videoDurationIcon = videoDurationIcon;
        this.videoThumbnail = videoThumbnail;
        this.videoThumbnailContainer = videoThumbnailContainer;
        this.videoTitle = videoTitle;
        this.videoTitleContainer = videoTitleContainer;
    }
}
