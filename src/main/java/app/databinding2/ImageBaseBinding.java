/*
 * Holds a title, a top banner image and two nested bindings for the caption and message. Callers
 * reach the caption and message views through those nested objects rather than as views on this
 * class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.layouts.CaptionTextBinding;
import app.layouts.TextOnlyBinding;

/**
 * Base class of CourseRatingStatusBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    /**
     * These fields are typed as TextOnlyBinding and CaptionTextBinding, so they are objects from
     * app.layouts, not views. Use their own members to reach the text they hold.
     */
    public final TextOnlyBinding captionBinding;
    public final CaptionTextBinding messageBinding;
    public final TextView titleTv;
    public final ImageView topBannerIv;

    protected ImageBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextOnlyBinding captionBinding
            , CaptionTextBinding messageBinding
            , TextView titleTv
            , ImageView topBannerIv) {
        super(bindingComponent, root, localFieldCount);
        this.captionBinding = captionBinding;
        this.messageBinding = messageBinding;
        this.titleTv = titleTv;
        this.topBannerIv = topBannerIv;
    }
}
