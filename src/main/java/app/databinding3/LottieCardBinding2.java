/*
 * Collects sixteen views of one layout, among them three MaterialCardViews, eight TextViews and a
 * LottieAnimationView, into public final fields so callers can reach them directly. A concrete
 * subclass finds the views and passes them to the protected constructor. That constructor forwards
 * the binding component, root and local field count to ViewDataBinding before storing each view.
 * Each field is assigned once and never changed afterwards.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * 3 cards and many textViews
 */
public abstract class LottieCardBinding2 extends ViewDataBinding {

    public final MaterialCardView cardOne;
    public final TextView textOne;
    public final LottieAnimationView animationView;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final MaterialCardView cardTwo;
    public final ConstraintLayout layoutOne;
    public final MaterialCardView cardThree;
    public final ImageView imageView;
    public final TextView textFive;
    public final ProgressBar progressBar;
    public final ConstraintLayout layoutTwo;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;

    /**
     * Parameters run in the same order as the fields and mix types. Any two of the eight TextView
     * or three card parameters can be swapped without a compile error, so a subclass must match
     * positions exactly.
     */
    protected LottieCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardOne, TextView textOne, LottieAnimationView animationView, TextView textTwo,
            TextView textThree, TextView textFour, MaterialCardView cardTwo, ConstraintLayout layoutOne,
            MaterialCardView cardThree, ImageView imageView, TextView textFive, ProgressBar progressBar,
            ConstraintLayout layoutTwo, TextView textSix, TextView textSeven, TextView textEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.textOne = textOne;
        this.animationView = animationView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.cardTwo = cardTwo;
        this.layoutOne = layoutOne;
        this.cardThree = cardThree;
        this.imageView = imageView;
        this.textFive = textFive;
        this.progressBar = progressBar;
        this.layoutTwo = layoutTwo;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
