/*
 * Abstract binding holding an icon, a title TextView and the nested binding of an included
 * single-view layout, each set once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class IconTextBinding2 extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    /**
     * Nested binding of an included layout, not a View.
     */
    public final app.layouts.SingleViewBinding singleView;

    protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , app.layouts.SingleViewBinding singleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.singleView = singleView;
    }

}
