/*
 * Abstract binding for a row with a title TextView and an icon inside a ConstraintLayout, stored
 * once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ImageTextBinding2 extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView icon;

    /**
     * The container comes first here, unlike the field order, so subclasses must follow this
     * parameter order.
     */
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleText
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
    }

}
