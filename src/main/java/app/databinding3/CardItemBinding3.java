/*
 * Holds the views of a card item layout for subclasses: a MaterialCardView, a name TextView, two
 * ImageViews and a nested SingleViewBinding. Each is assigned once in the constructor and exposed
 * as a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.layouts.SingleViewBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView nameText;
    public final ImageView avatarImage;
    /**
     * Typed as a binding object rather than a View, so callers reach the footer's views through
     * its own fields.
     */
    public final SingleViewBinding footerBinding;
    public final ImageView badgeImage;

    protected CardItemBinding3(Object component, View root, int flags, MaterialCardView card, TextView title, ImageView image, SingleViewBinding footer, ImageView badge) {
        super(component, root, flags);
        this.cardView = card;
        this.nameText = title;
        this.avatarImage = image;
        this.footerBinding = footer;
        this.badgeImage = badge;
    }
}
