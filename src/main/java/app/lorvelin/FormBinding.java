/*
 * Abstract binding base that holds eighteen view references for one layout: three
 * MaterialCardViews, six TextViews, an EditText, three ImageViews, two ConstraintLayouts, a
 * CoordinatorLayout and two MaterialButtons. The protected constructor assigns each argument to
 * the matching public final field and forwards the local field count to ViewDataBinding. Nothing
 * here finds views, so a subclass must resolve them and pass them in. Because the fields are
 * final, the set of views is fixed for the life of the binding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.card.MaterialCardView headerCard;
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView titleTv;
    public final com.google.android.material.card.MaterialCardView infoCard;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView descriptionTv;
    /**
     * The only field declared as EditText, so callers can read or edit its text without a cast.
     */
    public final android.widget.EditText inputEt;
    public final android.widget.TextView errorTv;
    public final android.widget.TextView helperTv;
    public final android.widget.TextView counterTv;
    public final com.google.android.material.card.MaterialCardView actionCard;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.google.android.material.button.MaterialButton submitBtn;
    public final android.widget.ImageView closeIv;
    public final android.widget.ImageView selectIconIv;
    /**
     * Shares the MaterialButton type with submitBtn, which sits three places earlier in the
     * argument list, so their positions must stay matched.
     */
    public final com.google.android.material.button.MaterialButton requestACallButton;

    /**
     * The eighteen view parameters must be passed in exactly the field order. Several share a type
     * (TextView, MaterialCardView, ConstraintLayout), so a swapped argument still compiles but
     * binds the wrong view.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.card.MaterialCardView headerCard, android.widget.ImageView iconIv
            , android.widget.TextView titleTv, com.google.android.material.card.MaterialCardView infoCard, android.widget.TextView subtitleTv
            , android.widget.TextView descriptionTv, android.widget.EditText inputEt, android.widget.TextView errorTv
            , android.widget.TextView helperTv, android.widget.TextView counterTv, com.google.android.material.card.MaterialCardView actionCard
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, com.google.android.material.button.MaterialButton submitBtn
            , android.widget.ImageView closeIv, android.widget.ImageView selectIconIv
            , com.google.android.material.button.MaterialButton requestACallButton
            ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields, so the subclass passes
        // the number its layout needs.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.infoCard = infoCard;
        this.subtitleTv = subtitleTv;
        this.descriptionTv = descriptionTv;
        this.inputEt = inputEt;
        this.errorTv = errorTv;
        this.helperTv = helperTv;
        this.counterTv = counterTv;
        this.actionCard = actionCard;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.submitBtn = submitBtn;
        this.closeIv = closeIv;
        this.selectIconIv = selectIconIv;
        this.requestACallButton = requestACallButton;
    }

}
