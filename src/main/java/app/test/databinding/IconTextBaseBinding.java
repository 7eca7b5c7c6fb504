/*
 * Abstract binding holding an icon ImageView, a title TextView and a divider View as public final
 * fields, each assigned once from the constructor arguments by a concrete subclass.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final View divider;

    protected IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.divider = divider;
    }

}
