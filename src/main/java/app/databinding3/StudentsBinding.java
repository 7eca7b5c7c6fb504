/*
 * Abstract binding for a students card: a MaterialCardView and ConstraintLayout holding a
 * StudentsImgsCircleView, two icons, and title, subtitle, count, badge and footer texts. The
 * constructor stores every reference and sets no content.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class StudentsBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Custom view from the app's customviews package; only the reference is held here.
     */
    public final com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsImages;
    public final android.widget.TextView countText;
    public final android.widget.TextView footerText;
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView badgeText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView arrowIcon;
    /**
     * The card comes last here though it is the first field. The five TextViews are told apart
     * only by position (title, subtitle, count, footer, badge), as are icon and arrowIcon.
     */
    protected StudentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsImages
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        , android.widget.ImageView arrowIcon
        , android.widget.TextView footerText
        , android.widget.TextView badgeText
        , com.google.android.material.card.MaterialCardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.studentsImages = studentsImages;
        this.countText = countText;
        this.footerText = footerText;
        this.icon = icon;
        this.titleText = titleText;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
    }

}
