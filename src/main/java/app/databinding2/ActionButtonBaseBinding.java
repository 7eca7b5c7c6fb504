/*
 * Holds six view references for an action-button layout: an icon, a button, a label, a content
 * container, a subtitle and an arrow icon. A subclass passes the views in once through the
 * protected constructor. Callers then read them from the public final fields without any further
 * lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {

    /**
     * The two ImageView and the two TextView parameters share types, so a swapped argument still
     * compiles; subclasses must pass views in exactly this order.
     */
    protected ActionButtonBaseBinding(Object component, View root, int index
            , android.widget.ImageView iconView
            , MaterialButton actionButton
            , android.widget.TextView labelText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView subtitleText
            , android.widget.ImageView arrowIcon
            ) {
        super(component, root, index);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
    }
    // iconView
    public final android.widget.ImageView iconView;
    // actionButton
    public final MaterialButton actionButton;
    // labelText
    public final android.widget.TextView labelText;
    // contentLayout
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // subtitleText
    public final android.widget.TextView subtitleText;
    // arrowIcon
    public final android.widget.ImageView arrowIcon;
}
