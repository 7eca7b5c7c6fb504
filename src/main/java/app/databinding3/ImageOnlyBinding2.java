/*
 * Gives subclasses a binding that exposes a single ImageView, assigned once in the constructor
 * after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
    public final ImageView imageView;

    protected ImageOnlyBinding2(Object component, View root, int flags, ImageView image) {
        super(component, root, flags);
        this.imageView = image;
    }
}
