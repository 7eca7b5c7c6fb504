/*
 * Abstract data binding for a layout with two plain views, two image views and three text views.
 * It only holds these views, which a concrete subclass fills in through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextImageBinding extends ViewDataBinding {
    /**
     * Views are matched by argument position, so a subclass must pass them in exactly this order.
     * Swapping two same-typed arguments, such as value and message, would compile but point the
     * fields at the wrong views.
     */
    protected FourTextImageBinding(Object bindingComponent, View root, int localFieldCount, View heading4, View info, ImageView badge2, TextView value, TextView message, TextView count, ImageView badge) {
        super(bindingComponent, root, localFieldCount);
        this.heading4 = heading4;
        this.info = info;
        this.badge2 = badge2;
        this.value = value;
        this.message = message;
        this.count = count;
        this.badge = badge;
    }
  @NonNull
    public final View heading4;
  @NonNull
    public final View info;
  @NonNull
    public final ImageView badge2;
  @NonNull
    public final TextView value;
  @NonNull
    public final TextView message;
  @NonNull
    public final TextView count;
  @NonNull
    public final ImageView badge;
}
