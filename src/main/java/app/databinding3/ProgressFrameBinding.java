/*
 * Holds final references to eleven views of a frame layout, among them a progress bar, a plain
 * divider View and several labels, all assigned once through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressFrameBinding extends ViewDataBinding {
    public final TextView caption;
    public final TextView label;
    public final ImageView icon;
    public final ImageView badge;
    public final ProgressBar progress;
    public final TextView countLabel;
    public final TextView subtitle;
    public final TextView detailLabel;
    public final FrameLayout frame;
    public final TextView actionLabel;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * Parameter order differs from field order; six of the arguments are TextViews and two are
     * ImageViews, so one passed in the wrong place still compiles and binds the wrong view.
     */
    protected ProgressFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FrameLayout frame
        , ProgressBar progress
        , TextView label
        , View divider
        , TextView subtitle
        , TextView caption
        , ImageView badge
        , TextView countLabel
        , TextView detailLabel
        , TextView actionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.label = label;
        this.icon = icon;
        this.badge = badge;
        this.progress = progress;
        this.countLabel = countLabel;
        this.subtitle = subtitle;
        this.detailLabel = detailLabel;
        this.frame = frame;
        this.actionLabel = actionLabel;
        this.divider = divider;
    }
}
