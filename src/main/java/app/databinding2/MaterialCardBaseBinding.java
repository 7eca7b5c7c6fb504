/*
 * Holds ten views of a card: a header, the card itself, an icon, a title and subtitle, an included
 * single-view binding, a divider, and price, discount and total texts. A subclass supplies them
 * once through the protected constructor, and callers read the public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.layouts.SingleViewBinding;

public abstract class MaterialCardBaseBinding extends ViewDataBinding {

    /**
     * Six TextView parameters share this list, so only their order keeps headerText, titleText,
     * subtitleText, priceText, discountText and totalText apart; the compiler cannot catch a swap.
     */
    protected MaterialCardBaseBinding(Object component, View root, int index
            , android.widget.TextView headerText
            , MaterialCardView cardView
            , android.widget.ImageView iconView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , SingleViewBinding cardContent
            , View divider
            , android.widget.TextView priceText
            , android.widget.TextView discountText
            , android.widget.TextView totalText
            ) {
        super(component, root, index);
        this.headerText = headerText;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardContent = cardContent;
        this.divider = divider;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
    }
    // headerText
    public final android.widget.TextView headerText;
    // cardView
    public final MaterialCardView cardView;
    // iconView
    public final android.widget.ImageView iconView;
    // titleText
    public final android.widget.TextView titleText;
    // subtitleText
    public final android.widget.TextView subtitleText;
    // cardContent
    public final SingleViewBinding cardContent;
    // divider
    public final View divider;
    // priceText
    public final android.widget.TextView priceText;
    // discountText
    public final android.widget.TextView discountText;
    // totalText
    public final android.widget.TextView totalText;
}
