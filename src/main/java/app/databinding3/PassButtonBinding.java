/*
 * Holds final references to nine views of a button layout: title, subtitle, price, original-price,
 * discount and badge texts, an icon, a badge image and a MaterialButton. A concrete subclass
 * passes each one to the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PassButtonBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final MaterialButton actionButton;
    public final TextView priceView;
    public final TextView originalPriceView;
    public final TextView discountView;
    public final ImageView badgeIcon;
    public final TextView badgeText;

    protected PassButtonBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , MaterialButton actionButton
        , TextView priceView
        , TextView originalPriceView
        , TextView discountView
        , ImageView badgeIcon
        , TextView badgeText
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
        // watches. The view fields are assigned only after that setup.
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }
}
