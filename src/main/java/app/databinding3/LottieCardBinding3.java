/*
 * Abstract data binding base for a card-style layout with a Lottie animation view, a
 * MaterialCardView, a ConstraintLayout Barrier, six icons and nine text views. The constructor
 * takes all eighteen views in one fixed order and stores each in its matching final field, after
 * ViewDataBinding records the component, the root and the observed-field count. Nothing here binds
 * data, so screen code fills the views through these fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class LottieCardBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView subtitleOne;

    @NonNull
    public final TextView subtitleTwo;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A Barrier is a ConstraintLayout helper placed from the edges of the views it references; it
     * is not drawn itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView iconSix;

    /**
     * Nine TextView and six ImageView parameters are interleaved, so a positional mix-up such as
     * titleTwo with subtitleOne still compiles. Match every argument to its parameter name.
     */
    protected LottieCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne, TextView titleOne, ImageView iconTwo, TextView titleTwo
        , TextView subtitleOne, TextView subtitleTwo, MaterialCardView cardView, ImageView iconThree
        , TextView textOne, TextView textTwo, TextView textThree, TextView textFour
        , ImageView iconFour, ImageView iconFive, TextView textFive, LottieAnimationView animationView
        , Barrier barrier, ImageView iconSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.titleOne = titleOne;
        this.iconTwo = iconTwo;
        this.titleTwo = titleTwo;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.cardView = cardView;
        this.iconThree = iconThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.textFive = textFive;
        this.animationView = animationView;
        this.barrier = barrier;
        this.iconSix = iconSix;
    }
}
