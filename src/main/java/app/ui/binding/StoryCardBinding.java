/*
 * Holds direct references to the views of a story card: a relative layout root plus an image, a
 * badge, a frame, an overlay, an info container, and title and subtitle text. Callers build it
 * from views they have already found and read the public final fields, which never change after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StoryCardBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout infoContainer;
    public final TextView subtitleText;
    public final FrameLayout frameContainer;
    public final ImageView image;
    public final RelativeLayout overlayLayout;
    public final ImageView badge;
    public final TextView titleText;

    /**
     * Each view is stored under the field of the same name, but the argument order differs from
     * the field declaration order, so callers must follow this parameter list.
     */
    public StoryCardBinding(RelativeLayout root, ImageView image, LinearLayout infoContainer, FrameLayout frameContainer, RelativeLayout overlayLayout, ImageView badge, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.infoContainer = infoContainer;
        this.frameContainer = frameContainer;
        this.overlayLayout = overlayLayout;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return root;
    }
}
