/*
 * Holds twenty-three view references for a card layout: five ImageViews, eight ConstraintLayouts,
 * nine TextViews and one ComposeView, so Compose content can sit among ordinary views. A subclass
 * locates each view and passes it to the constructor. The constructor first initialises
 * ViewDataBinding, then fills every final field once; nothing here reads or changes the views
 * after that.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    /**
     * Nothing in this class sets this ComposeView's content; it is stored like the other views.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final ConstraintLayout layoutFour;
    @NonNull
    public final ConstraintLayout layoutFive;
    @NonNull
    public final ConstraintLayout layoutSix;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final ConstraintLayout layoutSeven;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final ConstraintLayout layoutEight;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;

    /**
     * The parameters interleave icons, layouts and texts rather than grouping them by type, so
     * each view must go in exactly its position. Swapping two arguments of the same type, such as
     * textOne and textTwo, still compiles but binds the wrong views. localFieldCount tells
     * ViewDataBinding how many observed fields to track.
     */
    protected HomeCardBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ImageView iconOne, final ConstraintLayout layoutOne, final ConstraintLayout layoutTwo, final ComposeView composeView, final ImageView iconTwo, final ConstraintLayout layoutThree, final ImageView iconThree, final TextView textOne, final TextView textTwo, final ConstraintLayout layoutFour, final ConstraintLayout layoutFive, final ConstraintLayout layoutSix, final ImageView iconFour, final TextView textThree, final TextView textFour, final TextView textFive, final ConstraintLayout layoutSeven, final ImageView iconFive, final TextView textSix, final TextView textSeven, final ConstraintLayout layoutEight, final TextView textEight, final TextView textNine) {
        // Must come first, as Java requires the super call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.composeView = composeView;
        this.iconTwo = iconTwo;
        this.layoutThree = layoutThree;
        this.iconThree = iconThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.iconFour = iconFour;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.layoutSeven = layoutSeven;
        this.iconFive = iconFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.layoutEight = layoutEight;
        this.textEight = textEight;
        this.textNine = textNine;
    }
}
