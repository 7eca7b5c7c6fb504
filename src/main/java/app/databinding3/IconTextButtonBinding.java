/*
 * Holds typed references to a title TextView, an icon ImageView and a MaterialButton for a binding
 * whose concrete subclass passes those views in.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextButtonBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.ImageView icon;
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * The local field count goes straight to ViewDataBinding; the three views are stored as final
     * fields and never reassigned.
     */
    protected IconTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView icon
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.actionButton = actionButton;
    }

}
