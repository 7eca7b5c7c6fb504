/*
 * Holds public references to the views of a link card, each set once by the constructor and never
 * reassigned. Subclasses resolve the views from the inflated layout and pass them in. Beyond that,
 * this class only forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinkCardBaseBinding extends ViewDataBinding {

    /**
     * In LinkCardBinding this receives the bookmarkIv view, not mainIv.
     */
    public final ImageView mainImage;

    public final ConstraintLayout bottomLayout;

    public final TextView linkTitle;

    public final CardView mainImageCard;

    /**
     * Receives the mainIv view in LinkCardBinding.
     */
    public final ImageView mainIcon;

    public final ImageView menuIcon;

    public final ProgressBar progressBar;

    /**
     * Receives the layout root in LinkCardBinding.
     */
    public final CardView cardContainer;

    public final TextView subTitle;

    public final TextView titleText;

    protected LinkCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView mainImage,
        ConstraintLayout bottomLayout, TextView linkTitle, CardView mainImageCard, ImageView mainIcon,
        ImageView menuIcon, ProgressBar progressBar, CardView cardContainer, TextView subTitle, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.bottomLayout = bottomLayout;
        this.linkTitle = linkTitle;
        this.mainImageCard = mainImageCard;
        this.mainIcon = mainIcon;
        this.menuIcon = menuIcon;
        this.progressBar = progressBar;
        this.cardContainer = cardContainer;
        this.subTitle = subTitle;
        this.titleText = titleText;
    }

}
