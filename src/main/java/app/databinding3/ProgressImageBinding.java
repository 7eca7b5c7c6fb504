/*
 * Abstract binding for a row with two AppCompatImageViews, a progress bar and title and subtitle
 * texts, all stored once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ProgressImageBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatImageView trailingIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * icon and trailingIcon share a type, as do titleText and subtitleText. Each pair is kept
     * apart only by position, so swapping either still compiles.
     */
    protected ProgressImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatImageView trailingIcon
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
