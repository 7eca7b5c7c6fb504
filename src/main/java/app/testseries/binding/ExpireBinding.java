/*
 * Exposes thirteen views of one layout as public final fields: a root ConstraintLayout, two nested
 * ConstraintLayouts, and the icons and texts named after them. A concrete subclass locates the
 * views and hands them to the constructor, which only stores them. It holds no data of its own, so
 * callers set text and images on these fields directly.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExpireBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconIv;

    public final TextView titleTv;

    public final ConstraintLayout layoutOne;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final ConstraintLayout layoutTwo;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final TextView textSix;

    /**
     * Arguments arrive in a fixed order, and the subclass must match that order argument by
     * argument. Many of them share the TextView type, so a swapped pair still compiles but fills
     * the wrong view. The local field count is passed straight through to ViewDataBinding.
     */
    protected ExpireBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout rootLayout, ImageView iconIv, TextView titleTv,
                            ConstraintLayout layoutOne, TextView textOne, TextView textTwo,
                            TextView textThree, TextView textFour, TextView textFive,
                            ConstraintLayout layoutTwo, ImageView imageOne, ImageView imageTwo,
                            TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.layoutOne = layoutOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.layoutTwo = layoutTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textSix = textSix;
    }
}
