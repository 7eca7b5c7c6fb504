/*
 * Abstract binding base that forwards the component, root view and local field count to
 * ViewDataBinding and keeps one ImageView in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    protected ImageOnlyBinding2(Object bindingComponent, View view, int localFieldCount,
                                ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }
}
