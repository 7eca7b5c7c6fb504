/*
 * Abstract binding for a button-and-price layout. It holds a title, a button, a divider, an
 * included text-and-image layout, a container, and price, original price, discount and footer
 * texts, all stored once as public final fields by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ButtonInfoBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final com.google.android.material.button.MaterialButton button;
    public final android.view.View divider;
    /**
     * Nested binding of an included layout; its views are reached through it, not through this
     * class.
     */
    public final TextImageBinding textImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView priceText;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView footerText;
    /**
     * The five TextView parameters share one type, so only their position tells them apart.
     */
    protected ButtonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton button
        , android.view.View divider
        , TextImageBinding textImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView priceText
        , android.widget.TextView originalPriceText
        , android.widget.TextView discountText
        , android.widget.TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.button = button;
        this.divider = divider;
        this.textImage = textImage;
        this.container = container;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.footerText = footerText;
    }

}
