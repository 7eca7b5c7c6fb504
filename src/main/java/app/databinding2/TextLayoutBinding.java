/*
 * Abstract binding base that forwards the component, root view and local field count to
 * ViewDataBinding and exposes two text views and a root ConstraintLayout. The views are assigned
 * in parameter order, with the layout passed between the two texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {

    public final TextView titleTv;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleTv;

    protected TextLayoutBinding(Object bindingComponent, View view, int localFieldCount,
                                TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleTv = textView;
        this.rootLayout = constraintLayout;
        this.subtitleTv = textView2;
    }
}
