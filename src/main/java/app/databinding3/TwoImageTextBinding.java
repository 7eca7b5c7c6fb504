/*
 * Abstract data binding with two ImageViews and a bullet TextView. Because imageView6 and
 * imageView5 share a type and are passed in that order, a subclass that swapped them would compile
 * but mix up the fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageTextBinding extends ViewDataBinding {
    protected TwoImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView6, ImageView imageView5, TextView bullet) {
        super(bindingComponent, root, localFieldCount);
        this.imageView6 = imageView6;
        this.imageView5 = imageView5;
        this.bullet = bullet;
    }
  @NonNull
    public final ImageView imageView6;
  @NonNull
    public final ImageView imageView5;
  @NonNull
    public final TextView bullet;
}
