/*
 * Holds the seven views of an image card layout as public final fields, so callers reach them
 * without looking them up. It is abstract, so a subclass supplies each view to the constructor and
 * adds any binding logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in a fixed order that differs from the field order. imageView and iconView
     * share a type, and so do the three TextViews, so passing them swapped compiles but binds each
     * field to the wrong view.
     */
    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MaterialCardView cardView,
                               ImageView iconView, ConstraintLayout container, TextView titleText,
                               TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
