/*
 * Abstract data binding base for a card layout with a title, an image, a description and the
 * MaterialCardView itself. The subclass constructor supplies every view once, and the final fields
 * do not change afterwards.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialCardView cardView;

    protected CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView imageView, TextView descriptionText
        , MaterialCardView cardView) {
        // _localFieldCount is passed on unchanged, and this class declares nothing to observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
    }
}
