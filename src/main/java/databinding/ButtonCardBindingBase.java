/*
 * Keeps the heading card's title, subtitle and image views as fields. A subclass's constructor
 * hands them in, and they never change after construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the unique-features heading card (layout tb_select_unique_feature_heading): title, subtitle and image.
 */
public abstract class ButtonCardBindingBase extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ImageView imageView;

    protected ButtonCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView subtitleTv, ImageView imageView) {
        // The base gets the root and the observed-field count first, and the three views are
        // stored after.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.imageView = imageView;
    }
}
