/*
 * Holds the views of one search video card as public final fields that callers read directly. The
 * class is abstract: a subclass calls the protected constructor with views from the inflated root,
 * and each reference is stored once and never changes.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a search video card (app_search_video_item): the thumbnail in its card, the title, the
 * category tag and the status text (duration or watched state).
 */
public abstract class VideoCardBaseBinding extends ViewDataBinding {

    public final View border;

    public final TextView videoTag;

    public final ConstraintLayout videoLayout;

    public final TextView videoStatusText;

    public final ImageView videoThumbnail;

    public final FrameLayout videoThumbnailContainer;

    public final MaterialCardView videoCard;

    public final TextView videoTitle;

    /**
     * The first three parameters go only to ViewDataBinding; the eight views after them map one to
     * one, in this order, onto the fields.
     */
    protected VideoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border
        , TextView videoTag
        , ConstraintLayout videoLayout
        , TextView videoStatusText
        , ImageView videoThumbnail
        , FrameLayout videoThumbnailContainer
        , MaterialCardView videoCard
        , TextView videoTitle
    ) {
        // Java requires the superclass call first, so the view fields are still unset while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.videoTag = videoTag;
        this.videoLayout = videoLayout;
        this.videoStatusText = videoStatusText;
        this.videoThumbnail = videoThumbnail;
        this.videoThumbnailContainer = videoThumbnailContainer;
        this.videoCard = videoCard;
        this.videoTitle = videoTitle;
    }
}
