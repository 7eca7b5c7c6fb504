/*
 * Abstract data binding that holds one ImageView and one TextView, passed in by a concrete
 * subclass and kept in public final fields. The other constructor arguments go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    protected ImageTextBinding4(Object bindingComponent, View root, int localFieldCount, ImageView img, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.text = text;
    }
  @NonNull
    public final ImageView img;
  @NonNull
    public final TextView text;
}
