/*
 * Holds each view and each included-layout binding of one screen layout as a public final field,
 * so callers reach them without searching the view tree. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one once; none of the fields change
 * afterwards. Two fields, buyCourseInfoHat and couponAppliedHat, are bindings of included layouts,
 * not views, so their own views sit one level further down.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BuyCourseBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.TextView applyCouponTv;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Binding of an included layout; its views are reached through this object, not as fields of
     * this class.
     */
    @Nullable
    public final HeaderBaseBinding buyCourseInfoHat;
    @NonNull
    public final com.google.android.material.button.MaterialButton buyCourseButton;
    @Nullable
    public final AppliedStateBinding couponAppliedHat;
    @NonNull
    public final android.widget.TextView couponAppliedTv;
    /**
     * A ConstraintLayout Barrier positions other views and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier couponBarrier;
    @NonNull
    public final android.widget.TextView daysLeftTv;
    @NonNull
    public final android.widget.TextView emiAvailableStatusTv;
    @NonNull
    public final android.widget.ImageView iconIv;
    /**
     * Typed as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final android.view.View include16;
    @NonNull
    public final android.widget.TextView informationTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainHolderCl;
    @NonNull
    public final android.widget.TextView newCostTv;
    @NonNull
    public final android.widget.TextView oldCostTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout referralStripLayout;






/**
 * Subclasses must pass views in exactly this parameter order; many arguments are TextViews, so
 * swapping two of them compiles and silently points the fields at the wrong views.
 */
protected BuyCourseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView applyCouponTv
        , android.widget.RelativeLayout rootLayout
        , HeaderBaseBinding buyCourseInfoHat
        , com.google.android.material.button.MaterialButton buyCourseButton
        , AppliedStateBinding couponAppliedHat
        , android.widget.TextView couponAppliedTv
        , androidx.constraintlayout.widget.Barrier couponBarrier
        , android.widget.TextView daysLeftTv
        , android.widget.TextView emiAvailableStatusTv
        , android.widget.ImageView iconIv
        , android.view.View include16
        , android.widget.TextView informationTv
        , androidx.constraintlayout.widget.ConstraintLayout mainHolderCl
        , android.widget.TextView newCostTv
        , android.widget.TextView oldCostTv
        , androidx.constraintlayout.widget.ConstraintLayout referralStripLayout
        ) {
        // ViewDataBinding receives the component, root and local field count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyCouponTv = applyCouponTv;
        this.rootLayout = rootLayout;
        this.buyCourseInfoHat = buyCourseInfoHat;
        this.buyCourseButton = buyCourseButton;
        this.couponAppliedHat = couponAppliedHat;
        this.couponAppliedTv = couponAppliedTv;
        this.couponBarrier = couponBarrier;
        this.daysLeftTv = daysLeftTv;
        this.emiAvailableStatusTv = emiAvailableStatusTv;
        this.iconIv = iconIv;
        this.include16 = include16;
        this.informationTv = informationTv;
        this.mainHolderCl = mainHolderCl;
        this.newCostTv = newCostTv;
        this.oldCostTv = oldCostTv;
        this.referralStripLayout = referralStripLayout;
}

}
