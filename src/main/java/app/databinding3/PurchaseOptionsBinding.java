/*
 * Abstract binding base for a purchase options layout that holds eleven views: three buttons, four
 * LinearLayouts, three TextViews and a container, all assigned once from the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseOptionsBinding extends ViewDataBinding {

    public final TextView titleText;

    public final LinearLayout priceLayout;

    public final ConstraintLayout container;

    public final Button primaryButton;

    public final LinearLayout secondaryLayout;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final LinearLayout tertiaryLayout;

    public final TextView descriptionText;

    public final TextView footerText;

    public final LinearLayout footerLayout;

    /**
     * Arguments map by position and several share a type. Buttons go primary, secondary, tertiary;
     * LinearLayouts go price, secondary, tertiary, footer; TextViews go title, description,
     * footer. A swap among same-typed arguments compiles but binds the wrong view.
     */
    protected PurchaseOptionsBinding(Object bindingComponent, View view, int localFieldCount, TextView textView,
                                     LinearLayout linearLayout, ConstraintLayout constraintLayout,
                                     Button button, LinearLayout linearLayout2,
                                     Button button2, Button button3, LinearLayout linearLayout3,
                                     TextView textView2, TextView textView3,
                                     LinearLayout linearLayout4) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.priceLayout = linearLayout;
        this.container = constraintLayout;
        this.primaryButton = button;
        this.secondaryLayout = linearLayout2;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.tertiaryLayout = linearLayout3;
        this.descriptionText = textView2;
        this.footerText = textView3;
        this.footerLayout = linearLayout4;
    }
}
