/*
 * Holds a primary and a secondary text view passed in by a subclass; the constructor sets up
 * ViewDataBinding with the component, root and observed-field count, then stores both in final
 * fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    protected TwoTextBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final TextView primaryText, final TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
