/*
 * Exposes five TextViews and one NetworkCircularImageView of a single layout as public final
 * fields, filled once by the protected constructor. A concrete subclass supplies the views in the
 * constructor's parameter order. Because all but one share the TextView type, swapping two
 * arguments would still compile but would wire the wrong view to a field.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

/**
 * Circular image and five texts binding
 */
public abstract class CircularImageTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView valueText;
    public final NetworkCircularImageView avatarImage;
    public final TextView captionText;

    protected CircularImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, TextView dateText, TextView valueText,
            NetworkCircularImageView avatarImage, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.avatarImage = avatarImage;
        this.captionText = captionText;
    }
}
