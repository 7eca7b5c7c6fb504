/*
 * Wraps a layout with a single ImageView, which the constructor stores as a final public field on
 * behalf of subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {



    @NonNull
    public final ImageView image;



    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

}
