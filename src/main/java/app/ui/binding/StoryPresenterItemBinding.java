/*
 * Holds references to a presenter item's views: a relative layout root, an image and an icon,
 * container, footer and info linear layouts, a frame, an overlay, and title and subtitle text. All
 * fields are public and final and are assigned once from the constructor arguments, which come in
 * a different order than the field declarations. getRoot returns the root for the ViewBinding
 * interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StoryPresenterItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final FrameLayout frame;
    public final RelativeLayout overlay;
    public final ImageView icon;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final TextView subtitleText;

    public StoryPresenterItemBinding(RelativeLayout root, ImageView image, LinearLayout container, LinearLayout footer, FrameLayout frame, RelativeLayout overlay, ImageView icon, TextView titleText, LinearLayout infoLayout, TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.footer = footer;
        this.frame = frame;
        this.overlay = overlay;
        this.icon = icon;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
