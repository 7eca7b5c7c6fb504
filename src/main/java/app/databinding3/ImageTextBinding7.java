/*
 * Holds two ImageViews and three TextViews of an item layout for subclasses, each stored in a
 * public final field right after the ViewDataBinding base constructor runs.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding7 extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbnailImage;
    public final TextView durationText;

    /**
     * Parameters are positional and share types, so passing two TextViews in swapped order
     * compiles and puts text in the wrong view.
     */
    protected ImageTextBinding7(Object component, View root, int flags, ImageView icon, TextView title, TextView subtitle, ImageView thumbnail, TextView duration) {
        super(component, root, flags);
        this.iconImage = icon;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.thumbnailImage = thumbnail;
        this.durationText = duration;
    }
}
