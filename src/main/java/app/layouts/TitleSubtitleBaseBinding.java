/*
 * Keeps an icon ImageView and title and subtitle TextViews as public final fields, filled once by
 * the protected constructor.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;



/**
 * The parameters come title, subtitle, icon, unlike the field order. Assignment is by name, but
 * callers must pass the two TextViews in this order or they swap silently.
 */
protected TitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
}

}
