/*
 * Abstract data binding holding a title TextView and a divider View. Both come from a concrete
 * subclass and stay fixed in public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividerBinding extends ViewDataBinding {
    protected TextDividerBinding(Object bindingComponent, View root, int localFieldCount, TextView title, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.divider = divider;
    }
  @NonNull
    public final TextView title;
  @NonNull
    public final View divider;
}
