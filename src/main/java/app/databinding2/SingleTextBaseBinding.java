/*
 * Exposes one TextView, titleTv, as a final field that subclasses supply to the constructor along
 * with the root view and field count.
 */
package app.databinding2;

import android.view.View;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleTv;

    protected SingleTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
    }
}
