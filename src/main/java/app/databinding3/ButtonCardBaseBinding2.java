/*
 * Holds typed references to a card's icon, three text views and a MaterialButton. A concrete
 * subclass resolves the views and hands them to the protected constructor, after which the fields
 * cannot change.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBaseBinding2 extends ViewDataBinding {

    public final ImageView iconImage;


    public final TextView titleText;


    public final TextView subtitleText;


    public final MaterialButton actionButton;


    public final TextView footerText;

    /**
     * The argument order must match the subclass's call exactly, because three parameters share
     * the TextView type and a swap would still compile.
     */
    protected ButtonCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , TextView titleText
            , TextView subtitleText
            , MaterialButton actionButton
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

}
