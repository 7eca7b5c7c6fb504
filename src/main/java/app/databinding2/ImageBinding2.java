/*
 * Abstract binding base that passes the component, root view and local field count to
 * ViewDataBinding and exposes one ImageView as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    protected ImageBinding2(Object bindingComponent, View view, int localFieldCount,
                            ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }
}
