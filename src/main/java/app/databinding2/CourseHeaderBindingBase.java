/*
 * Holds direct, final references to the twelve views of a course header layout so callers can
 * reach each one without a view lookup, while the ViewDataBinding parent keeps the binding
 * machinery. It adds no binding logic of its own; a concrete subclass resolves the views and hands
 * them to the constructor once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseHeaderBindingBase extends ViewDataBinding {
    public final TextView titleTv;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleTv;
    public final ImageView leftIv;
    public final ImageView rightIv;
    public final TextView priceTv;
    public final TextView oldPriceTv;
    public final TextView discountTv;
    public final FrameLayout badgeFl;
    public final TextView ctaTv;
    public final TextView footnoteTv;
    public final View divider;

    /**
     * Passes the binding component, root and local observable field count straight to
     * ViewDataBinding, then stores each view in the field at the same position; the caller's
     * argument order alone decides which view lands in which field, and nothing is checked, so a
     * null argument stays null.
     */
    protected CourseHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTv, ConstraintLayout rootLayout, TextView subtitleTv
            , ImageView leftIv, ImageView rightIv, TextView priceTv
            , TextView oldPriceTv, TextView discountTv, FrameLayout badgeFl
            , TextView ctaTv, TextView footnoteTv, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.rootLayout = rootLayout;
        this.subtitleTv = subtitleTv;
        this.leftIv = leftIv;
        this.rightIv = rightIv;
        this.priceTv = priceTv;
        this.oldPriceTv = oldPriceTv;
        this.discountTv = discountTv;
        this.badgeFl = badgeFl;
        this.ctaTv = ctaTv;
        this.footnoteTv = footnoteTv;
        this.divider = divider;
    }
}
