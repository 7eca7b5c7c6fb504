/*
 * Keeps a title TextView and a divider View as public final fields, set in the constructor after
 * it forwards the binding component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * TitleDividerBinding supplies the view whose id is view here.
     */
    public final View divider;

    protected TitleDividerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
    }

}
