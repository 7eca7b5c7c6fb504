/*
 * Abstract base for a binding that holds two MaterialButton views and a TextView. A subclass maps
 * the inflated layout and passes the three views to the constructor, and the fields cannot change
 * after that.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final TextView tv;

    /**
     * Positive comes before negative here, the reverse of the field order, so callers must pass
     * the buttons in this order.
     */
    protected ButtonPairBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.tv = textView;
    }
}
