/*
 * Holds the views of a request-a-call dialog in public final fields: coordinator and constraint
 * layouts, a card, the number card, an icon, title and subtitle, ISD code and label text, the
 * mobile-number input and the request button. A subclass passes all twelve references once. The
 * constructor only stores them and attaches no listeners or values.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RequestCallDialogBaseBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView isdCodeTv;
    public final android.widget.TextView numberLabelTv;
    public final android.widget.EditText mobileNumberEt;
    public final com.google.android.material.button.MaterialButton requestCallButton;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * Argument order starts with contentLayout and cardView and ends with coordinatorLayout and
     * requestCallButton. The four TextViews and the two MaterialCardViews share types, so a
     * misordered subclass call still compiles.
     */
    protected RequestCallDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.ImageView iconIv
        , android.widget.TextView titleTv
        , android.widget.TextView isdCodeTv
        , android.widget.EditText mobileNumberEt
        , android.widget.TextView numberLabelTv
        , android.widget.TextView subtitleTv
        , com.google.android.material.card.MaterialCardView numberCard
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.material.button.MaterialButton requestCallButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.contentLayout = contentLayout;
        this.isdCodeTv = isdCodeTv;
        this.numberLabelTv = numberLabelTv;
        this.numberCard = numberCard;
        this.coordinatorLayout = coordinatorLayout;
        this.requestCallButton = requestCallButton;
        this.mobileNumberEt = mobileNumberEt;
        this.rootLayout = rootLayout;
    }

    /**
     * Assigned in the constructor, the same as the fields declared above it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.card.MaterialCardView numberCard;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
