/*
 * Keeps eight final references to a detail card's views: a divider, three text views, two images
 * and two container layouts. A subclass passes them to the protected constructor, which sets up
 * ViewDataBinding before storing each one.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {


    // Bound fields
    public final View dividerView;
    /**
     * None of these fields is annotated or checked for null, so a null argument stays null for the
     * binding's lifetime.
     */
    public final TextView titleText;
    public final ConstraintLayout containerLayout;
    public final TextView subtitleText;
    public final ImageView thumbnailImage;
    public final ImageView badgeImage;
    public final RelativeLayout detailsLayout;
    public final TextView footerText;

    // Constructor
    protected DetailCardBinding(Object component, View root, int index, View dividerView, TextView titleText, ConstraintLayout containerLayout, TextView subtitleText, ImageView thumbnailImage, ImageView badgeImage, RelativeLayout detailsLayout, TextView footerText) {
        // Runs first, as Java requires; after it, each final field is written exactly once.
        super(component, root, index);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
    }
}
