/*
 * Holds final references to the course item's views, so callers can reach them directly. The
 * subclass constructor fills each field once from its mapped view array.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseItemBinding extends ViewDataBinding {

    public final View divider;

    public final TextView headingText;

    public final ImageView iconView;

    public final AppCompatImageView nextLinkIcon;

    public final TextView subHeadingText;

    /**
     * This is the layout's root; the subclass passes slot 0 here.
     */
    public final MaterialCardView cardView;

    protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView headingText
        , ImageView iconView
        , AppCompatImageView nextLinkIcon
        , TextView subHeadingText
        , MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headingText = headingText;
        this.iconView = iconView;
        this.nextLinkIcon = nextLinkIcon;
        this.subHeadingText = subHeadingText;
        this.cardView = cardView;
    }
}
