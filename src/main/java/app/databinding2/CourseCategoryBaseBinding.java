/*
 * Holds the container, logo, title and subtitle of a course category card as final references. A
 * subclass constructor sets them once from the views it mapped.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a course category card (layout item_select_course_categories): the clickable container, logo, title and subtitle.
 */
public abstract class CourseCategoryBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView courseLogoIv;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The order of these parameters must match the subclass's casts. Swapping the two TextViews
     * would still compile but would wire title and subtitle the wrong way round.
     */
    protected CourseCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView courseLogoIv, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.courseLogoIv = courseLogoIv;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
