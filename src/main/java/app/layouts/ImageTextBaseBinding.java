/*
 * Holds an ImageView and a TextView for a subclass binding, storing them in final fields after the
 * ViewDataBinding constructor runs with the component, root and local field count.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView imageView
          , TextView textView
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

};
