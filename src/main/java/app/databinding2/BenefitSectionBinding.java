/*
 * Abstract holder that exposes eight views of a benefit-section layout as public final fields: two
 * image views, the root ConstraintLayout, two plain divider views and three text views. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding. It
 * then stores each view in the field that matches its parameter position, so a concrete subclass
 * must supply them in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BenefitSectionBinding extends ViewDataBinding {

    public final ImageView iconIv;

    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView titleTv;

    public final ImageView thumbnailIv;

    public final TextView subtitleTv;

    public final TextView detailTv;

    protected BenefitSectionBinding(Object bindingComponent, View view, int localFieldCount,
                                    ImageView imageView, ConstraintLayout constraintLayout, View view2,
                                    View view3, TextView textView, ImageView imageView2,
                                    TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.iconIv = imageView;
        this.rootLayout = constraintLayout;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.titleTv = textView;
        this.thumbnailIv = imageView2;
        this.subtitleTv = textView2;
        this.detailTv = textView3;
    }
}
