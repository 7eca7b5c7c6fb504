/*
 * Abstract binding base holding two image views and one TextView; the first ImageView argument
 * becomes leftIcon and the second becomes rightIcon, so constructor order decides which side each
 * one is.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView text;

    protected IconTextBinding4(
            Object bindingComponent, View view, int localFieldCount, ImageView imageView, ImageView imageView2,
            TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.text = textView;
    }
}
