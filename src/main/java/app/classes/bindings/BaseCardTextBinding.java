/*
 * Holds final references to a card view and a text view; a subclass finds both in its inflated
 * layout and passes them in, after which callers read the fields directly.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseCardTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.TextView text;

    /**
     * Forwards the first three arguments to the data binding base, then stores the two views.
     */
    protected BaseCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.text = text;
    }

}
