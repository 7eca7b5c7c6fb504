/*
 * Abstract binding for a text-and-image layout with title and subtitle texts, an
 * AppCompatImageView and a ConstraintLayout. ButtonInfoBinding holds one of these as its nested
 * textImage binding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class TextImageBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitleText;
    public final androidx.appcompat.widget.AppCompatImageView icon;

    /**
     * titleText and subtitleText are both TextViews, first and third, with the container between
     * them.
     */
    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.AppCompatImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

}
