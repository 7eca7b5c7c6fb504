/*
 * Holds typed references to the views of a mobile-number form: a card, a close icon, a
 * country-code label, a number field and its label, a divider, a button and two ConstraintLayouts.
 * Subclasses pass the views in through the constructor, and the final fields keep them for the
 * binding's life.
 */
package app.databinding2;

import android.view.View;

public abstract class MobileNumberBaseBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView closeIv;
    public final android.widget.TextView countryCodeTv;
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    public final android.widget.EditText mobNumberEt;
    public final android.widget.TextView mobNumberTv;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.view.View verticalDivider;
    public final com.google.android.material.button.MaterialButton requestNewBatchButton;

    protected MobileNumberBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.ImageView closeIv
        , android.widget.TextView countryCodeTv
        , androidx.constraintlayout.widget.ConstraintLayout mboundView1
        , android.widget.EditText mobNumberEt
        , android.widget.TextView mobNumberTv
        , androidx.constraintlayout.widget.ConstraintLayout mboundView0
        , com.google.android.material.button.MaterialButton requestNewBatchButton
        , android.view.View verticalDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.closeIv = closeIv;
        this.countryCodeTv = countryCodeTv;
        // The argument mboundView1 is stored as contentLayout and mboundView0 as mRoot, so names
        // change between parameter and field; MobileNumberBinding passes slot 1 and slot 0 here.
        this.contentLayout = mboundView1;
        this.mobNumberEt = mobNumberEt;
        this.mobNumberTv = mobNumberTv;
        this.mRoot = mboundView0;
        this.requestNewBatchButton = requestNewBatchButton;
        this.verticalDivider = verticalDivider;
    }
}
