/*
 * Holds typed references to five views of a card layout: title and subtitle text, an icon, the
 * CardView container and a badge text. A concrete subclass maps the inflated layout and passes
 * each view to the constructor, which stores it in a final field after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final CardView cardView;
    public final TextView badgeView;

    protected CardTextBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageView iconView
        , CardView cardView
        , TextView badgeView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.badgeView = badgeView;
    }
}
