/*
 * Holds direct references to a heading text, an icon and the card that wraps them. A subclass
 * constructor supplies all three views once.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconCardBinding extends ViewDataBinding {

    public final android.widget.TextView heading;
    public final android.widget.ImageView icon;
    public final com.google.android.material.card.MaterialCardView card;

    protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView heading, android.widget.ImageView icon, com.google.android.material.card.MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heading = heading;
        this.icon = icon;
        this.card = card;
    }
}
