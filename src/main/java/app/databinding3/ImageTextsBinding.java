/*
 * Stores two ImageViews, three TextViews and a LinearLayout of one layout in public final fields,
 * assigned once by the protected constructor that a subclass calls. The parameter list alternates
 * types (text, image, text, text, image, container), so a subclass must follow that exact order.
 * Swapping two TextViews or two ImageViews would still compile.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Images, title, subtitle, value text and a container binding
 */
public abstract class ImageTextsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView leftImage;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView rightImage;
    public final LinearLayout container;

    protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView leftImage, TextView subtitleText, TextView valueText,
            ImageView rightImage, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.rightImage = rightImage;
        this.container = container;
    }
}
