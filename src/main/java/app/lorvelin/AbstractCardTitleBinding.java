/*
 * Exposes a card and its title text view as public final fields, filled once by a subclass
 * constructor from views it has already located.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardTitleBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final TextView title;

    protected AbstractCardTitleBinding(Object bindingComponent, View root, int localFieldCount,
     MaterialCardView card, TextView title) {

        super(bindingComponent, root, localFieldCount);

        this.card = card;
        this.title = title;
    }

}
