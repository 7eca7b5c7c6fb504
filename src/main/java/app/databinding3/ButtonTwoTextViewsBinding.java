/*
 * Keeps final references to a Button, two TextViews and an ImageView of one layout. The protected
 * constructor sets them once, after a subclass has located the views. Nothing here checks for
 * null, so a null argument simply leaves its field null.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 2 text views and one button binding
 */
public abstract class ButtonTwoTextViewsBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;

    protected ButtonTwoTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView titleText, TextView subtitleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }
}
