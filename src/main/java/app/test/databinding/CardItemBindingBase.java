/*
 * Holds the title text, icon image and card view of one card item as public final fields that a
 * concrete subclass supplies from its layout. The base constructor runs first, then each reference
 * is stored once and never replaced.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialCardView cardView;
    protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
    }
}
