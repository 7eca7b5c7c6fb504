/*
 * Abstract binding for a two-column layout: left and right LinearLayouts, left and right icons,
 * and title, subtitle and footer texts, all stored once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class TwoColumnBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView footerText;
    public final android.widget.ImageView rightIcon;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView leftIcon;
    public final android.widget.LinearLayout rightColumn;
    public final android.widget.LinearLayout leftColumn;
    /**
     * Columns come first and icons later, left before right each time. The three TextViews run
     * title, subtitle, then footer after the icons, so same-typed swaps compile silently.
     */
    protected TwoColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout leftColumn
        , android.widget.LinearLayout rightColumn
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.footerText = footerText;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightColumn = rightColumn;
        this.leftColumn = leftColumn;
    }

}
