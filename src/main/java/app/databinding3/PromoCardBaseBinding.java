/*
 * Holds typed references to a promo card's nine views: its ConstraintLayout, five ImageViews, two
 * TextViews and a ConstraintLayout Group. A concrete subclass resolves them and passes them to the
 * protected constructor, which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCardBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;


    public final ImageView promoIcon;


    public final ImageView promoImage;


    public final ImageView arrowImage;


    /**
     * A Group draws nothing itself. It applies visibility and elevation to the views it
     * references, so toggling it shows or hides several views at once.
     */
    public final Group contentGroup;

    public final TextView titleText;


    public final TextView subtitleText;


    /**
     * Typed as ImageView, not as a Button.
     */
    public final ImageView closeButton;


    public final ImageView bannerImage;

    protected PromoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView promoIcon
            , ImageView promoImage
            , ImageView arrowImage
            , Group contentGroup
            , TextView titleText
            , TextView subtitleText
            , ImageView closeButton
            , ImageView bannerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.promoIcon = promoIcon;
        this.promoImage = promoImage;
        this.arrowImage = arrowImage;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.bannerImage = bannerImage;
    }

}
