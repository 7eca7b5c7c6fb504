/*
 * Holds final references to the five views of a card layout (an icon, the card container, a title,
 * a description and an action button), so callers reach them without view lookups; a subclass
 * passes them in through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardActionBinding extends ViewDataBinding {
    public final ImageView icon;

    public final CardView card;

    public final TextView title;

    public final TextView description;

    public final MaterialButton actionButton;

    /**
     * Gives the binding component, root and local field count to the base class first, then stores
     * each view argument unchanged.
     */
    protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, CardView card, TextView title, TextView description,
            MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.description = description;
        this.actionButton = actionButton;
    }
}
