/*
 * Abstract binding base with an icon and three TextViews; the TextView arguments are stored by
 * position as title, subtitle and action text, and the ImageView is the second argument.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView actionText;

    protected TitleIconBinding2(
            Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView,
            TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.icon = imageView;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }
}
