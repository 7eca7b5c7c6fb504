/*
 * Abstract binding for a card showing a Lottie animation beside an icon and title, subtitle, price
 * and footer texts, inside a CardView and a ConstraintLayout. The constructor only stores each
 * reference in a public final field.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class LottieCardBinding extends ViewDataBinding {
    /**
     * Animation view from the Lottie library; this binding neither configures nor starts playback.
     */
    public final com.airbnb.lottie.LottieAnimationView animation;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView footerText;
    public final androidx.cardview.widget.CardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView icon;

    /**
     * The four TextViews are told apart only by position: title, subtitle, price, then footer
     * after the two layouts.
     */
    protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animation
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.ImageView icon
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.footerText = footerText;
    }

}
