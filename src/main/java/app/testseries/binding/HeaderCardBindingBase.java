/*
 * Abstract binding that holds a large card layout's views (images, texts, nested layouts, two
 * RecyclerViews, two dividers) as public final fields. It does nothing beyond storing what a
 * subclass constructor passes in. Every field is assigned exactly once, in parameter order, after
 * the ViewDataBinding super call.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class HeaderCardBindingBase extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView icon;
    /**
     * divider and dividerBottom are typed as plain View, so any widget class fits these slots.
     */
    public final View divider;
    public final View dividerBottom;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView imageA;
    public final TextView titleA;
    public final TextView titleB;
    public final TextView titleC;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final LinearLayout footerLayout;
    public final ConstraintLayout actionLayout;
    public final ImageView imageF;
    public final ImageView imageG;
    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final TextView labelA;
    /**
     * Only the list views are stored. No adapter or layout manager is set here.
     */
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final ImageView imageH;
    public final ImageView imageI;
    public final ImageView imageJ;
    public final LinearLayout panel;
    public final TextView valueA;
    public final TextView valueB;

    /**
     * The parameters are purely positional, and many neighbours share a type, for example titleA
     * to titleC, imageB to imageE, and labelB to labelF. A subclass that passes two of them in the
     * wrong order still compiles but binds the wrong views. So the caller's argument list must
     * follow this order exactly.
     */
    protected HeaderCardBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, ImageView icon, View divider, View dividerBottom, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView imageA, TextView titleA, TextView titleB, TextView titleC, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, LinearLayout footerLayout, ConstraintLayout actionLayout, ImageView imageF, ImageView imageG, ConstraintLayout layoutA, ConstraintLayout layoutB, TextView labelA, RecyclerView listA, RecyclerView listB, TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF, ImageView imageH, ImageView imageI, ImageView imageJ, LinearLayout panel, TextView valueA, TextView valueB) {
        // The fields are assigned only after this call returns, so they are null during the
        // ViewDataBinding constructor.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.imageA = imageA;
        this.titleA = titleA;
        this.titleB = titleB;
        this.titleC = titleC;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.imageF = imageF;
        this.imageG = imageG;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.labelA = labelA;
        this.listA = listA;
        this.listB = listB;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.imageH = imageH;
        this.imageI = imageI;
        this.imageJ = imageJ;
        this.panel = panel;
        this.valueA = valueA;
        this.valueB = valueB;
    }
}
