/*
 * Holds six view references for a card layout: a root container, a card, a title, a subtitle and
 * two image views. A subclass sets them once through the protected constructor, and they stay
 * readable as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * iconView and imageView are both ImageView, and titleText and subtitleText are both TextView,
     * so a swapped argument compiles but points the field at the wrong view.
     */
    protected CardBaseBinding(Object component, View root, int index
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView iconView
            , com.google.android.material.card.MaterialCardView cardView
            , android.widget.TextView titleText
            , android.widget.ImageView imageView
            , android.widget.TextView subtitleText
            ) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }
    // rootLayout
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // iconView
    public final android.widget.ImageView iconView;
    // cardView
    public final com.google.android.material.card.MaterialCardView cardView;
    // titleText
    public final android.widget.TextView titleText;
    // imageView
    public final android.widget.ImageView imageView;
    // subtitleText
    public final android.widget.TextView subtitleText;
}
