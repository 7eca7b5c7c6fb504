/*
 * Holds direct references to an icon and two text views, a primary and a secondary one. A subclass
 * constructor supplies them once through the parent constructor.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchItemBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
