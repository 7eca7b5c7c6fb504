/*
 * Abstract data binding base for a layered layout: a FrameLayout, a RelativeLayout, a constraint
 * container, a title, two icons and four text views. The constructor only stores references and
 * sets no values, so all text and images are set by the code that holds this binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRelativeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The parameter list mixes icon and text slots, with iconTwo coming after textThree. Callers
     * passing views by position must follow this exact order, because a swap between two TextView
     * slots still compiles.
     */
    protected FrameRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ConstraintLayout container, TextView titleText, ImageView iconOne
        , TextView textOne, TextView textTwo, TextView textThree, ImageView iconTwo
        , TextView textFour, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.container = container;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.iconTwo = iconTwo;
        this.textFour = textFour;
        this.relativeLayout = relativeLayout;
    }
}
