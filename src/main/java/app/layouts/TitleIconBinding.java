/*
 * Keeps references to two TextViews and one ImageView of a layout. The subclass supplies them in
 * the order title text, icon image, subtitle text, and each goes to the matching final field.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    protected TitleIconBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ImageView iconImage, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
