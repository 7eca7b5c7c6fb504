/*
 * Abstract binding base that forwards the component, root view and local field count to
 * ViewDataBinding and exposes three text views and a LinearLayout as public final fields. Each is
 * taken from its parameter position, with the layout passed second.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding {

    public final TextView titleTv;

    public final LinearLayout containerLl;

    public final TextView subtitleTv;

    public final TextView detailTv;

    protected TextLinearBinding(Object bindingComponent, View view, int localFieldCount,
                                TextView textView, LinearLayout linearLayout, TextView textView2,
                                TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.titleTv = textView;
        this.containerLl = linearLayout;
        this.subtitleTv = textView2;
        this.detailTv = textView3;
    }
}
