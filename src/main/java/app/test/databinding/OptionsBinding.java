/*
 * Holds the views of an option row, made of a root layout split into top and bottom
 * ConstraintLayouts with an icon, title, divider, status icon and description. A subclass passes
 * each view once to the protected constructor, and the views are exposed as public final fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;


    public final AppCompatImageView actionIcon;


    public final TextView titleText;


    /**
     * Typed only as View, so callers can change its visibility or layout but cannot use any
     * widget-specific methods without a cast.
     */
    public final View dividerView;


    public final ConstraintLayout topLayout;


    public final ConstraintLayout bottomLayout;


    public final ImageView statusIcon;


    public final TextView descriptionText;

    /**
     * Arguments are assigned to the fields in the same order they are listed, with no null checks;
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected OptionsBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView actionIcon
        , TextView titleText
        , View dividerView
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
        , ImageView statusIcon
        , TextView descriptionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.statusIcon = statusIcon;
        this.descriptionText = descriptionText;
    }
}
