/*
 * Declares the base binding for a progress card: final references to title, subtitle and value
 * texts, a divider, a ProgressBar, the MaterialCardView and a Guideline. A concrete subclass
 * supplies them once through the protected constructor, after the binding component, root and
 * field count go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ProgressCardBinding2 extends ViewDataBinding {

    public final TextView titleTv;
    public final TextView subtitleTv;
    public final View dividerView;
    public final TextView valueTv;
    public final ProgressBar progressBar;
    public final MaterialCardView cardView;
    public final Guideline guideline;

    protected ProgressCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTv, TextView subtitleTv, View dividerView, TextView valueTv,
                                   ProgressBar progressBar, MaterialCardView cardView, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.dividerView = dividerView;
        this.valueTv = valueTv;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.guideline = guideline;
    }

}
