/*
 * Holds the thirteen views of the attempt-more card as public final fields, each set once in the
 * constructor from the argument at the same position. Beyond what ViewDataBinding provides, it
 * adds no binding logic of its own.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_attempt_more_full_test (StageBindingImpl): the "attempt more full tests" title,
 * the three attempt cards, the stage badge and layout, and the suggested-test card with its label.
 * The constructor takes the views in the order StageBindingImpl passes them (ids sorted).
 */
public abstract class ActiveLiveClassViewHolder extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final TextView suggestedTestLabelTv;
    /**
     * The three attempt cards are kept as three separate fields, one per card, rather than as a
     * collection.
     */
    public final CardView firstAttemptCard;
    public final CardView secondAttemptCard;
    public final CardView thirdAttemptCard;
    public final ImageView icon;
    public final ImageView imageView10;
    public final ImageView imageView4;
    public final CardView stageBadge;
    public final FrameLayout stageLayout;
    public final TextView stageTv;
    public final CardView suggestedTestCard;
    public final TextView attemptMoreTitleTv;

    /**
     * Arguments are stored strictly by position. Several share a type: three CardViews in a row
     * and three ImageViews in a row. A swap among those still compiles and silently puts a view
     * into the wrong field.
     */
    protected ActiveLiveClassViewHolder(Object bindingComponent, View root, int localFieldCount,
            ImageView arrowIcon, TextView suggestedTestLabelTv, CardView firstAttemptCard,
            CardView secondAttemptCard, CardView thirdAttemptCard, ImageView icon,
            ImageView imageView10, ImageView imageView4, CardView stageBadge,
            FrameLayout stageLayout, TextView stageTv, CardView suggestedTestCard,
            TextView attemptMoreTitleTv) {
        // localFieldCount is handed to the base unchanged, and the base also keeps the binding
        // component and root.
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.suggestedTestLabelTv = suggestedTestLabelTv;
        this.firstAttemptCard = firstAttemptCard;
        this.secondAttemptCard = secondAttemptCard;
        this.thirdAttemptCard = thirdAttemptCard;
        this.icon = icon;
        this.imageView10 = imageView10;
        this.imageView4 = imageView4;
        this.stageBadge = stageBadge;
        this.stageLayout = stageLayout;
        this.stageTv = stageTv;
        this.suggestedTestCard = suggestedTestCard;
        this.attemptMoreTitleTv = attemptMoreTitleTv;
    }
}
