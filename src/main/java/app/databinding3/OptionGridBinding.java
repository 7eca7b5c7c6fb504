/*
 * Declares the base binding for a four-card grid. Each card has a ConstraintLayout, an ImageView
 * and a TextView, all held as final fields. A concrete subclass passes all twelve views to the
 * protected constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding and then stores the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionGridBinding extends ViewDataBinding {

    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;
    public final ConstraintLayout cardFour;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;

    /**
     * Arguments are grouped by type: four cards, then four icons, then four titles, each in the
     * order one to four. A subclass must keep this order, because all twelve are stored by
     * position.
     */
    protected OptionGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout cardThree, ConstraintLayout cardFour,
                                ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
                                TextView titleOne, TextView titleTwo, TextView titleThree, TextView titleFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }

}
