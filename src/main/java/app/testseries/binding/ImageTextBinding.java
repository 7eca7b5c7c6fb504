package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a row with an icon and a text (ReattemptBindingImpl: the reattempt icon and its label).
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView textView;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
