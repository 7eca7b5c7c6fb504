/*
 * Stores the root ConstraintLayout and five child views of a card row in public final fields, each
 * set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding2 extends ViewDataBinding {
    public final android.widget.ImageView arrowIv;
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;
    public final android.widget.TextView valueTv;

    /**
     * Parameter order is title, root layout, icon, arrow, subtitle, value. Swapping two same-typed
     * TextView arguments in a subclass would still compile but bind the wrong views.
     */
    protected CardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconIv
        , android.widget.ImageView arrowIv
        , android.widget.TextView subtitleTv
        , android.widget.TextView valueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIv = arrowIv;
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
        this.rootLayout = rootLayout;
    }

    /**
     * Declared after the constructor, but still a final field assigned exactly once there.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
