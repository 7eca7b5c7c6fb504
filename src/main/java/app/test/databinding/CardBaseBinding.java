/*
 * Abstract data binding base holding four view references for a card layout: a CardView, an
 * ImageView and two TextViews, each final and set once by a subclass constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;

    /**
     * Parameters arrive as icon, subtitle, card, footer rather than in field order, and the int
     * count goes unchanged to the ViewDataBinding constructor.
     */
    protected CardBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            ImageView icon,
            TextView subtitle,
            CardView card,
            TextView footer) {
        super(dataBindingComponent, view, variableCount);

        this.icon = icon;
        this.subtitle = subtitle;
        this.card = card;
        this.footer = footer;
    }
}
