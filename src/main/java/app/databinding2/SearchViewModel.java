/*
 * Holds twenty-five view references for a card layout: the card root, start and end icons, and
 * groups of views for a title, details, an amount, a pay area, a footer, a badge and a bottom row.
 * The class adds no binding logic of its own. A subclass passes every view in once through the
 * protected constructor, and callers read the public final fields directly.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchViewModel extends ViewDataBinding {

    /**
     * Many neighbouring parameters share a type, such as iconStart and iconEnd or payLayout and
     * payContainer, so a swapped argument compiles. Subclasses must pass the views in exactly this
     * order.
     */
    protected SearchViewModel(Object component, View root, int index
            , androidx.constraintlayout.widget.ConstraintLayout cardRoot
            , android.widget.ImageView iconStart
            , android.widget.ImageView iconEnd
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout titleLayout
            , android.widget.TextView subtitleText
            , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
            , android.widget.TextView detailsText
            , android.widget.ImageView detailsIcon
            , android.widget.TextView amountText
            , androidx.constraintlayout.widget.ConstraintLayout amountLayout
            , androidx.constraintlayout.widget.ConstraintLayout payLayout
            , android.widget.TextView payText
            , android.widget.ImageView payIcon
            , androidx.constraintlayout.widget.ConstraintLayout payContainer
            , android.widget.ImageView payArrow
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.TextView footerText
            , android.widget.TextView footerLabel
            , android.widget.ImageView footerIcon
            , android.widget.ImageView badgeIcon
            , androidx.constraintlayout.widget.ConstraintLayout badgeLayout
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , android.widget.ImageView bottomIcon
            , android.widget.TextView bottomText
            ) {
        // The remaining arguments are stored as given, with no null checks, so a missing view
        // shows up only when a caller uses its field.
        super(component, root, index);
        this.cardRoot = cardRoot;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.detailsIcon = detailsIcon;
        this.amountText = amountText;
        this.amountLayout = amountLayout;
        this.payLayout = payLayout;
        this.payText = payText;
        this.payIcon = payIcon;
        this.payContainer = payContainer;
        this.payArrow = payArrow;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.footerIcon = footerIcon;
        this.badgeIcon = badgeIcon;
        this.badgeLayout = badgeLayout;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.bottomText = bottomText;
    }
    // cardRoot
    public final androidx.constraintlayout.widget.ConstraintLayout cardRoot;
    // iconStart
    public final android.widget.ImageView iconStart;
    // iconEnd
    public final android.widget.ImageView iconEnd;
    // titleText
    public final android.widget.TextView titleText;
    // titleLayout
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    // subtitleText
    public final android.widget.TextView subtitleText;
    // detailsLayout
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    // detailsText
    public final android.widget.TextView detailsText;
    // detailsIcon
    public final android.widget.ImageView detailsIcon;
    // amountText
    public final android.widget.TextView amountText;
    // amountLayout
    public final androidx.constraintlayout.widget.ConstraintLayout amountLayout;
    // payLayout
    public final androidx.constraintlayout.widget.ConstraintLayout payLayout;
    // payText
    public final android.widget.TextView payText;
    // payIcon
    public final android.widget.ImageView payIcon;
    // payContainer
    public final androidx.constraintlayout.widget.ConstraintLayout payContainer;
    // payArrow
    public final android.widget.ImageView payArrow;
    // footerLayout
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    // footerText
    public final android.widget.TextView footerText;
    // footerLabel
    public final android.widget.TextView footerLabel;
    // footerIcon
    public final android.widget.ImageView footerIcon;
    // badgeIcon
    public final android.widget.ImageView badgeIcon;
    // badgeLayout
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
    // bottomLayout
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    // bottomIcon
    public final android.widget.ImageView bottomIcon;
    // bottomText
    public final android.widget.TextView bottomText;
}
