/*
 * Declares the views a price row layout exposes as public final fields: a ConstraintLayout root, a
 * divider View and six TextViews. The protected constructor forwards the component, root view and
 * local field count to ViewDataBinding and stores each view as passed. Which layout view ends up
 * in which field is therefore decided entirely by the argument order a subclass uses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceItemBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final View dividerView;
    public final TextView subtitleTv;
    public final ConstraintLayout rootLayout;
    public final TextView priceTv;
    public final TextView oldPriceTv;
    public final TextView discountTv;
    public final TextView newPriceTv;

    protected PriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , View dividerView
        , TextView subtitleTv
        , ConstraintLayout rootLayout
        , TextView priceTv
        , TextView oldPriceTv
        , TextView discountTv
        , TextView newPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.dividerView = dividerView;
        this.subtitleTv = subtitleTv;
        this.rootLayout = rootLayout;
        this.priceTv = priceTv;
        this.oldPriceTv = oldPriceTv;
        this.discountTv = discountTv;
        this.newPriceTv = newPriceTv;
    }

}
