/*
 * Abstract data binding base for a layout with one ImageView and one TextView. Both are required
 * non-null and stay fixed once the subclass constructor returns.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding6 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
