/*
 * Holds typed references to the eleven views of a course card: three AppCompatImageViews, seven
 * TextViews and one ConstraintLayout. Callers use these fields instead of id lookups. A concrete
 * subclass resolves the views and passes them to the protected constructor, after which each final
 * field keeps its view.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView courseImage;


    public final TextView courseTitle;


    public final TextView courseSubtitle;


    public final AppCompatImageView bookmarkIcon;


    public final AppCompatImageView shareIcon;


    public final TextView priceText;


    public final ConstraintLayout cardLayout;


    public final TextView ratingText;


    public final TextView durationText;


    public final TextView languageText;


    public final TextView teacherText;

    /**
     * Seven parameters share the TextView type and three share AppCompatImageView. The caller's
     * argument order is the only thing that keeps, say, priceText from receiving the rating view,
     * because the compiler cannot catch a swap.
     */
    protected CourseCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView courseImage
            , TextView courseTitle
            , TextView courseSubtitle
            , AppCompatImageView bookmarkIcon
            , AppCompatImageView shareIcon
            , TextView priceText
            , ConstraintLayout cardLayout
            , TextView ratingText
            , TextView durationText
            , TextView languageText
            , TextView teacherText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImage = courseImage;
        this.courseTitle = courseTitle;
        this.courseSubtitle = courseSubtitle;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.priceText = priceText;
        this.cardLayout = cardLayout;
        this.ratingText = ratingText;
        this.durationText = durationText;
        this.languageText = languageText;
        this.teacherText = teacherText;
    }

}
