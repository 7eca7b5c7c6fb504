/*
 * Exposes the card, text, icon and details views of a course info card as final fields, plus
 * footerBinding, which is a nested EmiPaymentBaseBinding rather than a plain view. No binding
 * logic lives here; the constructor forwards the binding plumbing to ViewDataBinding and stores
 * each reference by parameter position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseInfoCardBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView titleTv;
    public final ConstraintLayout rootLayout;
    public final LinearLayout detailsLl;
    public final TextView subtitleTv;
    public final ImageView iconIv;
    /**
     * Holds a child binding object, not a View, so its type is a binding class.
     */
    public final EmiPaymentBaseBinding footerBinding;
    public final TextView footerTv;

    protected CourseInfoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, TextView titleTv, ConstraintLayout rootLayout, LinearLayout detailsLl, TextView subtitleTv, ImageView iconIv, EmiPaymentBaseBinding footerBinding, TextView footerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleTv = titleTv;
        this.rootLayout = rootLayout;
        this.detailsLl = detailsLl;
        this.subtitleTv = subtitleTv;
        this.iconIv = iconIv;
        this.footerBinding = footerBinding;
        this.footerTv = footerTv;
    }

}
