/*
 * Abstract binding with a title TextView, an ImageView and a subtitle TextView; the constructor
 * takes the icon between the two texts, so a subclass must keep that order.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    
    protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
    
}
