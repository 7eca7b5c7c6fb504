/*
 * Abstract binding holding seven views of one layout as public final fields: two ImageViews, a
 * MaterialCardView, a ConstraintLayout and three TextViews. UpdateBinding supplies them from its
 * mapped views, and the constructor passes the component, root and field count to ViewDataBinding,
 * then assigns each view once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class UpdateBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final ImageView closeIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nowText;

    /**
     * rootLayout is whichever ConstraintLayout the caller passes, not necessarily the binding's
     * root view.
     */
    protected UpdateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, MaterialCardView cardView, ImageView closeIcon,
        ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView nowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nowText = nowText;
    }

}
