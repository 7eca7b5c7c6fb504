/*
 * Abstract data binding for a row made of a divider, three text views, a LinearLayout container
 * and a button.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding2 extends ViewDataBinding {
    /**
     * A concrete subclass supplies each view already found in the inflated layout. The binding
     * component and localFieldCount go unchanged to ViewDataBinding, and each view is kept in a
     * public final field.
     */
    protected ButtonRowBinding2(Object bindingComponent, View root, int localFieldCount, View divider, TextView split, TextView message, LinearLayout container, TextView label, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.split = split;
        this.message = message;
        this.container = container;
        this.label = label;
        this.button = button;
    }
  @NonNull
    public final View divider;
  @NonNull
    public final TextView split;
  @NonNull
    public final TextView message;
  @NonNull
    public final LinearLayout container;
  @NonNull
    public final TextView label;
  @NonNull
    public final Button button;
}
