/*
 * Abstract binding that exposes three TextViews as public final fields, set once by a subclass
 * constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBindingBase extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView valueTv;

    /**
     * BranchChoiceBinding passes no_tv_btn, tv and yes_tv_btn here, in that order.
     */
    protected ThreeTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleTv, TextView subtitleTv, TextView valueTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.valueTv = valueTv;
    }
}
