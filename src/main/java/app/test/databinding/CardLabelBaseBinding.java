/*
 * Holds a card view and its text label, both found by a subclass; the constructor sets up
 * ViewDataBinding with the binding component, root and observed-field count, then stores the two
 * views.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLabelBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final TextView label;

    protected CardLabelBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final CardView card, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.label = label;
    }
}
