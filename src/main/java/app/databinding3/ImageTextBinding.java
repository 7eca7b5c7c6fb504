/*
 * Holds a row layout's container, two icons and a title as public final fields, set once by a
 * subclass through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView titleView;

    /**
     * leadingIcon and trailingIcon share a type, so passing them swapped compiles but makes each
     * field refer to the other icon. The argument order here also differs from the field order.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leadingIcon,
                               ConstraintLayout container, ImageView trailingIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
    }
}
