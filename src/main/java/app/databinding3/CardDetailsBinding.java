/*
 * Holds sixteen final view references for a card layout: text views, image views, two constraint
 * layouts and the card itself. A subclass finds the views and hands them to the protected
 * constructor. That constructor passes the component, root and index to ViewDataBinding and then
 * stores each view. No field is read or changed here after construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardDetailsBinding extends ViewDataBinding {


    // Bound views
    public final TextView titleText;
    /**
     * These fields carry no nullness annotation and the constructor stores each argument without a
     * check, so any view a subclass passes as null stays null for the life of the binding.
     */
    public final TextView subtitleText;
    public final MaterialCardView cardView;
    public final ConstraintLayout containerLayout;
    public final TextView labelText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageView badgeIcon;
    public final TextView valueText;
    public final ImageView arrowIcon;
    public final TextView captionText;
    public final TextView hintText;
    public final ConstraintLayout footerLayout;
    public final ImageView doneIcon;
    public final TextView countText;
    public final ImageView actionIcon;

    // Constructor
    protected CardDetailsBinding(Object component, View root, int index, TextView titleText, TextView subtitleText, MaterialCardView cardView, ConstraintLayout containerLayout, TextView labelText, ImageView leadingIcon, ImageView trailingIcon, ImageView badgeIcon, TextView valueText, ImageView arrowIcon, TextView captionText, TextView hintText, ConstraintLayout footerLayout, ImageView doneIcon, TextView countText, ImageView actionIcon) {
        // Java requires this call before any field assignment; the index argument reaches
        // ViewDataBinding unchanged.
        super(component, root, index);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.badgeIcon = badgeIcon;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.doneIcon = doneIcon;
        this.countText = countText;
        this.actionIcon = actionIcon;
    }
}
