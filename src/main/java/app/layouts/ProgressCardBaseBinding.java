/*
 * Abstract holder for a progress card layout with thirteen view references: seven text views, an
 * icon, a progress bar, three card views and a root ConstraintLayout. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and assigns each argument to
 * the field of the same name. Several arguments share a type (seven TextViews, three CardViews),
 * so the compiler cannot catch a swapped pair. A subclass must pass the views in exactly the
 * declared parameter order.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;

    public final CardView cardView;

    public final ImageView iconImage;

    public final TextView labelText;

    public final ProgressBar progressBar;

    public final CardView progressCard;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final CardView bottomCard;

    protected ProgressCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, CardView cardView
            , ImageView iconImage, TextView labelText, ProgressBar progressBar, CardView progressCard
            , TextView textOne, TextView textTwo, TextView textThree, TextView textFour
            , CardView bottomCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.progressCard = progressCard;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.bottomCard = bottomCard;
    }
}
