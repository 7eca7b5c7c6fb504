/*
 * Keeps final references to two cards, two icons, a title and a button, all supplied by a subclass
 * through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardPairButtonBinding extends ViewDataBinding {
    public final MaterialCardView secondCard;
    public final TextView title;
    public final ImageView secondIcon;
    public final ImageView icon;
    public final MaterialButton button;
    public final MaterialCardView card;

    /**
     * Parameter order (icon, card, title, secondCard, secondIcon, button) differs from field
     * order; both ImageView arguments share a type and so do both MaterialCardView ones, so mixing
     * them up compiles and binds the wrong view.
     */
    protected CardPairButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , MaterialCardView card
        , TextView title
        , MaterialCardView secondCard
        , ImageView secondIcon
        , MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondCard = secondCard;
        this.title = title;
        this.secondIcon = secondIcon;
        this.icon = icon;
        this.button = button;
        this.card = card;
    }
}
