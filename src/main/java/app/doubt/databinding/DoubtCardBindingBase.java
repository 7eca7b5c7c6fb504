/*
 * Exposes the doubt card's views, including its root layout, as public final fields. The
 * constructor assigns each field once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class DoubtCardBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView doubtLabel;
    public final View emptySeparator;
    public final ImageView cardImage;

    public final MaterialCardView cardView;

    public final TextView doubtText;

    /**
     * Parameter order differs from field order. The two TextViews sit at different positions, so a
     * subclass that swaps them still compiles but binds the wrong view to each field.
     */
    protected DoubtCardBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView doubtLabel, View emptySeparator, ImageView cardImage, MaterialCardView cardView, TextView doubtText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.doubtLabel = doubtLabel;
        this.emptySeparator = emptySeparator;
        this.cardImage = cardImage;
        this.cardView = cardView;
        this.doubtText = doubtText;
    }

}
