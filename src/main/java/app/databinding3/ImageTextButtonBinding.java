/*
 * Abstract data binding base for a row with a title, an icon, a subtitle and a Material action
 * button inside a constraint container, all exposed as final non-null fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageTextButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Each argument goes to the field of the same name. titleText and subtitleText share a type,
     * so swapping them would compile and then show each text in the other's view.
     */
    protected ImageTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, TextView subtitleText
        , MaterialButton actionButton, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.container = container;
    }
}
