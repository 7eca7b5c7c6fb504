/*
 * Holds the views of a material card row (icon, title, subtitle, value text and arrow icon) as
 * final public fields, with no binding logic of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardItemBinding extends ViewDataBinding {



    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Views must be passed in this parameter order, which differs from the field order. titleText,
     * subtitle and valueText are all TextViews, so swapping any two compiles but binds the wrong
     * view.
     */
    protected MaterialCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout layout, ImageView icon, MaterialCardView card, TextView titleText, TextView subtitle, ImageView arrowIcon, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.layout = layout;
        this.icon = icon;
        this.card = card;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
    }

}
