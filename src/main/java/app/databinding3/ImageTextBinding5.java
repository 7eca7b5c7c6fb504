/*
 * Abstract binding holding an ImageView and two TextViews, title and subtitle, assigned once by
 * the protected constructor; since both texts share a type, argument order alone decides which
 * field gets which view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    
    protected ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
}
