/*
 * Keeps ten views of a card layout in public final fields: an icon and a badge image, four texts
 * for title, subtitle, price and discount, a divider and three ConstraintLayouts. The constructor
 * passes the binding component, root and local field count to ViewDataBinding first, then assigns
 * each view once. The class has no data variables and no dirty state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final ConstraintLayout actionLayout;
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final TextView priceView;
    public final TextView discountView;
    public final ImageView badgeIcon;
    /**
     * Because three ConstraintLayouts and four TextViews appear in this list, swapping two of them
     * would still compile; subclasses must pass the views in exactly this parameter order.
     */
    protected CardLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView titleView, ConstraintLayout contentLayout, TextView subtitleView
        , ConstraintLayout actionLayout, View dividerView, ConstraintLayout footerLayout, TextView priceView
        , TextView discountView, ImageView badgeIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.actionLayout = actionLayout;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.discountView = discountView;
        this.badgeIcon = badgeIcon;
    }
}
