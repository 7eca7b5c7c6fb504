/*
 * Holds eight view references for a layout with a root and a content container, an icon, a title,
 * a recycler list, a divider, a description and a footer text. A subclass passes them in once
 * through the protected constructor, and callers read the public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InactiveTestViewHolder extends ViewDataBinding {

    /**
     * Three TextView and two ConstraintLayout parameters share types, so the compiler cannot catch
     * arguments passed out of this order.
     */
    protected InactiveTestViewHolder(Object component, View root, int index
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView iconView
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView itemsList
            , View divider
            , android.widget.TextView descriptionText
            , android.widget.TextView footerText
            ) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    // rootLayout
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // iconView
    public final android.widget.ImageView iconView;
    // contentLayout
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // titleText
    public final android.widget.TextView titleText;
    // itemsList
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    // divider
    public final View divider;
    // descriptionText
    public final android.widget.TextView descriptionText;
    // footerText
    public final android.widget.TextView footerText;
}
