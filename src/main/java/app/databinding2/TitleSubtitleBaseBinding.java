/*
 * Holds an icon, a title and a subtitle view as public final fields, set once when a subclass
 * calls the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * Title comes before subtitle here. Both are TextViews, so a swapped subclass argument would
     * compile but bind the wrong text.
     */
    protected TitleSubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconIv
        , android.widget.TextView titleTv
        , android.widget.TextView subtitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

}
