/*
 * Holds the views of a footer layout: an included single-view binding, a container, a divider
 * view, an icon and two text views. A subclass sets them once through the protected constructor,
 * and they are exposed as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBaseBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText share a type, so the order here is the only thing that keeps them
     * apart; a swap still compiles.
     */
    protected FooterBaseBinding(Object component, View root, int index
            , app.layouts.SingleViewBinding cardContent
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , View divider
            , android.widget.ImageView iconView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            ) {
        super(component, root, index);
        this.cardContent = cardContent;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    // cardContent
    public final app.layouts.SingleViewBinding cardContent;
    // contentLayout
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // divider
    public final View divider;
    // iconView
    public final android.widget.ImageView iconView;
    // titleText
    public final android.widget.TextView titleText;
    // subtitleText
    public final android.widget.TextView subtitleText;
}
