/*
 * Exposes a teacher card's views as final fields, which the subclass sets once: texts for name,
 * subject, price, rating, description and duration, two circular network images, a badge image,
 * and two card views.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class TeacherCardBinding extends ViewDataBinding {
    public final TextView nameText;

    public final NetworkCircularImageView profileImage;

    public final TextView subjectText;

    public final TextView priceText;

    public final NetworkCircularImageView instructorImage;

    public final TextView ratingText;

    public final MaterialCardView cardView;

    public final TextView descriptionText;

    public final ImageView badgeImage;

    public final CardView cardContainer;

    public final TextView durationText;

    /**
     * Each parameter is assigned to the field of the same name. Several neighbours share a type,
     * such as the TextViews or the two NetworkCircularImageViews, so a subclass that passes them
     * out of order still compiles but wires the wrong views.
     */
    protected TeacherCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , NetworkCircularImageView profileImage
        , TextView subjectText
        , TextView priceText
        , NetworkCircularImageView instructorImage
        , TextView ratingText
        , MaterialCardView cardView
        , TextView descriptionText
        , ImageView badgeImage
        , CardView cardContainer
        , TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.subjectText = subjectText;
        this.priceText = priceText;
        this.instructorImage = instructorImage;
        this.ratingText = ratingText;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.badgeImage = badgeImage;
        this.cardContainer = cardContainer;
        this.durationText = durationText;
    }
}
