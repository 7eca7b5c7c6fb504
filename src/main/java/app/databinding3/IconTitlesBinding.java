/*
 * Abstract binding base holding an icon and three TextViews; the constructor maps its TextView
 * arguments by position to title, subtitle and action text, with the ImageView passed second.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitlesBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView actionText;

    protected IconTitlesBinding(
            Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView,
            TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.icon = imageView;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }
}
