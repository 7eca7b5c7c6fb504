/*
 * Holds the views of a class item as public final fields, each set once by a subclass constructor:
 * three icons, five rows, a Lottie animation view, seven labels (one of them an AppCompatTextView)
 * and a divider.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ClassItemBindingBase extends ViewDataBinding {

    // views
    public final LottieAnimationView animationView;
    public final AppCompatTextView appCompatLabel;
    public final View divider;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;

    /**
     * Parameter order differs from field order: appCompatLabel comes between label4 and label5,
     * and divider comes last. AppCompatTextView extends TextView, so a subclass that passes the
     * labels out of order still compiles and silently binds the wrong views. The same holds for
     * the three icons and the five rows.
     */
    protected ClassItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon1
            , ImageView icon2
            , ImageView icon3
            , LinearLayout row1
            , LinearLayout row2
            , LinearLayout row3
            , LinearLayout row4
            , LinearLayout row5
            , LottieAnimationView animationView
            , TextView label1
            , TextView label2
            , TextView label3
            , TextView label4
            , AppCompatTextView appCompatLabel
            , TextView label5
            , TextView label6
            , TextView label7
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.animationView = animationView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.appCompatLabel = appCompatLabel;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.divider = divider;
    }

}
