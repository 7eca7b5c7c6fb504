/*
 * Abstract holder for a layout of six Lottie animation views, four text labels and three
 * LinearLayout containers under a ConstraintLayout root. A subclass casts its mapped views and
 * passes them, with its local field count, to the protected constructor. The constructor stores
 * each view in a public final field, and callers drive those fields directly.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieSuccessBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout firstContainer;
    @NonNull
    public final android.widget.LinearLayout secondContainer;
    /**
     * Each LottieAnimationView field is fixed at construction; nothing in this class loads, plays
     * or stops an animation, so callers do all of that.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieOne;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieTwo;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieThree;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieFour;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieFive;
    @NonNull
    public final android.widget.LinearLayout thirdContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieSix;
    /**
     * The four labels are plain TextViews; nothing in this class sets their text.
     */
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;

    protected LottieSuccessBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , @NonNull android.widget.LinearLayout firstContainer
            , @NonNull android.widget.LinearLayout secondContainer
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieOne
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieTwo
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieThree
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieFour
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieFive
            , @NonNull android.widget.LinearLayout thirdContainer
            , @NonNull com.airbnb.lottie.LottieAnimationView lottieSix
            , @NonNull android.widget.TextView labelOne
            , @NonNull android.widget.TextView labelTwo
            , @NonNull android.widget.TextView labelThree
            , @NonNull android.widget.TextView labelFour
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it for the number of observed fields
        // it tracks. The view fields are assigned only after this call, since Java requires super
        // to run first.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.lottieOne = lottieOne;
        this.lottieTwo = lottieTwo;
        this.lottieThree = lottieThree;
        this.lottieFour = lottieFour;
        this.lottieFive = lottieFive;
        this.thirdContainer = thirdContainer;
        this.lottieSix = lottieSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
