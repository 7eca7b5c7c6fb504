/*
 * Abstract data binding holding a heading TextView and a subTitle TextView, passed in that order
 * by a concrete subclass and kept in public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextAltBinding extends ViewDataBinding {
    protected TwoTextAltBinding(Object bindingComponent, View root, int localFieldCount, TextView heading, TextView subTitle) {
        super(bindingComponent, root, localFieldCount);
        this.heading = heading;
        this.subTitle = subTitle;
    }
  @NonNull
    public final TextView heading;
  @NonNull
    public final TextView subTitle;
}
