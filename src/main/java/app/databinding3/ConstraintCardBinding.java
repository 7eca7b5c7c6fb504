/*
 * Holds typed references to six views of a card layout: a Constraints view, an icon, title and
 * subtitle text, a MaterialCardView and an arrow image. A concrete subclass maps the inflated
 * layout and hands each view to the constructor, which stores it once in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Constraints;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ConstraintCardBinding extends ViewDataBinding {

    public final Constraints constraints;
    public final ImageView iconView;
    public final TextView titleView;
    public final MaterialCardView cardView;
    public final ImageView arrowView;
    public final TextView subtitleView;

    protected ConstraintCardBinding(Object _bindingComponent, View root, int localFieldCount
        , Constraints constraints
        , ImageView iconView
        , TextView titleView
        , MaterialCardView cardView
        , ImageView arrowView
        , TextView subtitleView
        ) {
        // ViewDataBinding must be initialized before the view fields are assigned. Each field is
        // set only here, so it cannot change for the life of the binding.
        super(_bindingComponent, root, localFieldCount);
        this.constraints = constraints;
        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
    }
}
