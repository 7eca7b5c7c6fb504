/*
 * Abstract binding for a card with leading and trailing icons, a progress bar, a divider, and
 * title, subtitle, value and footer texts inside a ConstraintLayout. The constructor only stores
 * the references and sets no progress or text.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ProgressCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView trailingIcon;
    public final android.widget.TextView subtitleText;
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    public final android.widget.TextView valueText;
    public final android.widget.TextView footerText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleText;
    /**
     * titleText is the third parameter, while subtitle, value and footer texts come last after the
     * progress bar. The two AppCompatImageViews arrive trailing first, so same-typed mixups
     * compile silently.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatImageView trailingIcon
        , androidx.appcompat.widget.AppCompatImageView leadingIcon
        , android.widget.ProgressBar progressBar
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
        this.leadingIcon = leadingIcon;
        this.valueText = valueText;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

}
