/*
 * Abstract holder that a concrete binding fills with an icon, a divider and one included
 * ButtonTwoTextViewsBinding, passing localFieldCount on to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {
    public final ImageView icon;

    public final View divider;

    /**
     * Refers to a child binding, not to a view.
     */
    public final ButtonTwoTextViewsBinding includedItem;

    protected ImageOverlayBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , View divider
        , ButtonTwoTextViewsBinding includedItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.includedItem = includedItem;
    }

}
