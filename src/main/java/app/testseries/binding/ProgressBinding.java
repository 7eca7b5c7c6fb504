/*
 * Exposes twenty-eight views of one layout as public final fields. They run from a root
 * ConstraintLayout, ProgressBar and header texts down to three CardViews with their icons, images
 * and texts, a Guideline and a divider View. A concrete subclass locates the views and hands them
 * to the constructor, which stores each reference once and binds no data. Callers show progress or
 * content by driving these fields directly. Field order mirrors constructor order, so the two
 * lists must stay in step when the layout changes.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * A plain ProgressBar; nothing in this class decides when it shows instead of contentLayout,
     * so callers must toggle it.
     */
    public final ProgressBar progressBar;

    public final TextView titleTv;

    public final TextView subtitleTv;

    public final ImageView iconTv;

    public final ConstraintLayout contentLayout;

    public final CardView cardOne;

    public final ImageView iconOne;

    public final TextView textOne;

    public final TextView textTwo;

    public final ConstraintLayout layoutTwo;

    public final ImageView iconTwo;

    public final TextView textThree;

    public final CardView cardTwo;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing, yet it is passed
     * and stored like the visible views.
     */
    public final Guideline guideline;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final TextView textFour;

    public final ConstraintLayout layoutThree;

    public final TextView textFive;

    public final TextView textSix;

    public final CardView cardThree;

    public final ImageView imageFive;

    public final TextView textSeven;

    public final TextView textEight;

    public final View dividerView;

    /**
     * Takes the views in field order, with guideline between cardTwo and imageOne. Many arguments
     * share a type, so a subclass that misorders textOne and textTwo still compiles and just puts
     * text in the wrong place.
     */
    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, ProgressBar progressBar, TextView titleTv,
                              TextView subtitleTv, ImageView iconTv, ConstraintLayout contentLayout,
                              CardView cardOne, ImageView iconOne, TextView textOne,
                              TextView textTwo, ConstraintLayout layoutTwo, ImageView iconTwo,
                              TextView textThree, CardView cardTwo, Guideline guideline,
                              ImageView imageOne, ImageView imageTwo, ImageView imageThree,
                              ImageView imageFour, TextView textFour, ConstraintLayout layoutThree,
                              TextView textFive, TextView textSix, CardView cardThree,
                              ImageView imageFive, TextView textSeven, TextView textEight,
                              View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.iconTv = iconTv;
        this.contentLayout = contentLayout;
        this.cardOne = cardOne;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutTwo = layoutTwo;
        this.iconTwo = iconTwo;
        this.textThree = textThree;
        this.cardTwo = cardTwo;
        this.guideline = guideline;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textFour = textFour;
        this.layoutThree = layoutThree;
        this.textFive = textFive;
        this.textSix = textSix;
        this.cardThree = cardThree;
        this.imageFive = imageFive;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.dividerView = dividerView;
    }
}
