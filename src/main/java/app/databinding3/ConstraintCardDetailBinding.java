/*
 * Holds final references to the views of a card detail layout, plus a SingleViewBinding, all set
 * once by a subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class ConstraintCardDetailBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView badge;
    public final TextView price;
    public final TextView status;
    public final ConstraintLayout container;
    /**
     * A binding object rather than a view, so its own views are reached through it.
     */
    public final SingleViewBinding header;

    /**
     * Arguments arrive in a different order from the fields; title, subtitle, price and status are
     * all TextViews, so a misordered call still compiles.
     */
    protected ConstraintCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SingleViewBinding header
        , ImageView image
        , ConstraintLayout container
        , TextView title
        , TextView subtitle
        , ImageView badge
        , TextView price
        , TextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.price = price;
        this.status = status;
    }
}
