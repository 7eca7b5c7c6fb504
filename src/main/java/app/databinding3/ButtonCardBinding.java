/*
 * Abstract binding that exposes a card layout's views as public final fields: card, container,
 * action button, title, subtitle, badge and footer texts, divider, list, and the included progress
 * layout. A concrete subclass supplies them through the constructor, which only stores them.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ButtonCardBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView badgeText;
    public final android.widget.TextView titleText;
    /**
     * Holds the nested binding of an included layout rather than a View.
     */
    public final app.layouts.ProgressBinding progress;
    public final android.widget.TextView footerText;
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The four TextView parameters take different positions here than in the field list. They
     * share one type, so a subclass that passes them in the wrong order still compiles but binds
     * the wrong text.
     */
    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitleText
        , com.google.android.material.card.MaterialCardView card
        , app.layouts.ProgressBinding progress
        , android.widget.TextView footerText
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView badgeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.progress = progress;
        this.footerText = footerText;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

}
