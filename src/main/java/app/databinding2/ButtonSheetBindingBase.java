/*
 * Holds the nine views of a sheet layout in public final fields so callers can use them without
 * looking them up by id: a card, two ConstraintLayouts, a CoordinatorLayout, two images, a button
 * and two texts. A subclass locates the views and passes them to the constructor. The constructor
 * first hands the binding component, root and observable-field count to ViewDataBinding, then
 * stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ButtonSheetBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final ImageView closeIcon;
    public final Button requestButton;
    public final TextView headingView;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView subHeadingView;
    /**
     * Several parameters share a type: two ConstraintLayouts, two ImageViews and two TextViews. A
     * subclass that passes them in the wrong order still compiles, so the order must match this
     * parameter list exactly.
     */
    protected ButtonSheetBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, MaterialCardView cardView, ImageView imageView, ImageView closeIcon
        , Button requestButton, TextView headingView, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout
        , TextView subHeadingView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.closeIcon = closeIcon;
        this.requestButton = requestButton;
        this.headingView = headingView;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.subHeadingView = subHeadingView;
    }
}
