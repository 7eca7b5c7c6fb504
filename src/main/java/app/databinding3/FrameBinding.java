/*
 * Gives typed access to a FrameLayout and to the nested binding of a layout included inside it. A
 * concrete subclass supplies both to the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    /**
     * A nested binding, not a view; the included layout's views are reached through it.
     */
    public final ToolbarIncludeBinding includedItem;

    protected FrameBinding(Object _bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        , ToolbarIncludeBinding includedItem
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.includedItem = includedItem;
    }
}
