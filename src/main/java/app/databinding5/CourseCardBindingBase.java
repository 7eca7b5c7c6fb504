/*
 * Holds public, final references to the views of a course card so a binding subclass resolves them
 * once and callers reach them directly. A subclass constructor passes the root view and the local
 * observable field count on to ViewDataBinding, then hands over each child view in parameter
 * order. The fields never change afterwards.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so only a subclass that implements the ViewDataBinding binding methods can be created;
 * this type adds no binding logic of its own.
 */
public abstract class CourseCardBindingBase extends ViewDataBinding {

    /**
     * Here autoStartLayout is a child layout field, separate from the rootView passed to ViewDataBinding.
     */
    public final ConstraintLayout autoStartLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialCardView cardView;
    public final ConstraintLayout infoLayout;
    public final ImageView courseIcon;
    public final ConstraintLayout iconContainer;
    public final TextView demoText;
    public final TextView renleRelText;
    public final TextView freeText;
    public final ImageView purchasedIcon;
    public final ImageView newBadge;
    public final MaterialCardView borderCard;
    public final ProgressBar progressBar;
    public final ConstraintLayout courseInfoLayout;
    public final ImageView courseImage;
    public final View border;

    /**
     * Stores each argument as it arrives, with no lookup and no check, so the caller decides which
     * view lands in which field. A view passed in the wrong position silently wires a field to the
     * wrong widget, and a null argument stays null.
     */
    protected CourseCardBindingBase(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout autoStartLayout, TextView titleText, TextView subtitleText, MaterialCardView cardView, ConstraintLayout infoLayout, ImageView courseIcon, ConstraintLayout iconContainer, TextView demoText, TextView renleRelText, TextView freeText, ImageView purchasedIcon, ImageView newBadge, MaterialCardView borderCard, ProgressBar progressBar, ConstraintLayout courseInfoLayout, ImageView courseImage, View border) {
        super(bindingComponent, rootView, localFieldCount);
        this.autoStartLayout = autoStartLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.infoLayout = infoLayout;
        this.courseIcon = courseIcon;
        this.iconContainer = iconContainer;
        this.demoText = demoText;
        this.renleRelText = renleRelText;
        this.freeText = freeText;
        this.purchasedIcon = purchasedIcon;
        this.newBadge = newBadge;
        this.borderCard = borderCard;
        this.progressBar = progressBar;
        this.courseInfoLayout = courseInfoLayout;
        this.courseImage = courseImage;
        this.border = border;
    }

}
