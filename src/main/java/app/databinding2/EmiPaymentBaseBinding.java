/*
 * Holds the views of an EMI payment block in public final fields. These include two nested
 * bindings, divider and emiHowItWorks, that stand for included layouts. A subclass supplies all
 * twelve references in one constructor call. The nested bindings are stored as binding objects
 * rather than views, so their own views are reached through them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmiPaymentBaseBinding extends ViewDataBinding {
    /**
     * A binding for an included layout rather than a view; its refresh is driven by the concrete
     * subclass through setContainedBinding and executeBindingsOn.
     */
    public final app.layouts.SingleViewBinding divider;
    public final android.widget.TextView emiInterestTv;
    public final android.widget.ImageView financialAidIv;
    public final android.widget.TextView frequencyTv;
    public final android.widget.LinearLayout headerRow;
    public final payment.databinding.CheckoutBinding emiHowItWorks;
    public final android.widget.TextView payInEmiTv;
    public final android.widget.TextView payLowTv;
    public final android.widget.LinearLayout priceRow;
    public final android.widget.TextView priceTv;

    /**
     * Parameter order must match the subclass's casts: divider first, then interest text, aid
     * icon, frequency text, header layout, header row, how-it-works binding, pay-in-EMI layout and
     * text, pay-low text, price row and price text.
     */
    protected EmiPaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.layouts.SingleViewBinding divider
        , android.widget.TextView emiInterestTv
        , android.widget.ImageView financialAidIv
        , android.widget.TextView frequencyTv
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout headerRow
        , payment.databinding.CheckoutBinding emiHowItWorks
        , androidx.constraintlayout.widget.ConstraintLayout payInEmiLayout
        , android.widget.TextView payInEmiTv
        , android.widget.TextView payLowTv
        , android.widget.LinearLayout priceRow
        , android.widget.TextView priceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.emiInterestTv = emiInterestTv;
        this.financialAidIv = financialAidIv;
        this.frequencyTv = frequencyTv;
        this.headerLayout = headerLayout;
        this.headerRow = headerRow;
        this.emiHowItWorks = emiHowItWorks;
        this.payInEmiLayout = payInEmiLayout;
        this.payInEmiTv = payInEmiTv;
        this.payLowTv = payLowTv;
        this.priceRow = priceRow;
        this.priceTv = priceTv;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout payInEmiLayout;
}
