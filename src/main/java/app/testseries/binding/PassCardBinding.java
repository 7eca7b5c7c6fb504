/*
 * Holds the nine views of a pass card layout as public final fields: three ConstraintLayout
 * sections, two ImageViews and four TextViews. The constructor only stores what a subclass passes,
 * and ViewDataBinding handles the rest. PassCardBindingImpl supplies these views from its mapped
 * slots.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PassCardBinding extends ViewDataBinding {
    public final ConstraintLayout claimPassCl;

    public final ImageView clockIv;

    public final TextView discountTv;

    public final ConstraintLayout expireCl;

    public final TextView expireTv;

    public final TextView knowMoreTv;

    public final ConstraintLayout passCl;

    public final ImageView passIv;

    public final TextView passSubtitleTv;

    /**
     * Arguments follow alphabetical field order, not the layout's slot order, so subclasses must
     * map each slot to its parameter explicitly.
     */
    protected PassCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout claimPassCl, ImageView clockIv,
                              TextView discountTv, ConstraintLayout expireCl, TextView expireTv,
                              TextView knowMoreTv, ConstraintLayout passCl, ImageView passIv,
                              TextView passSubtitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimPassCl = claimPassCl;
        this.clockIv = clockIv;
        this.discountTv = discountTv;
        this.expireCl = expireCl;
        this.expireTv = expireTv;
        this.knowMoreTv = knowMoreTv;
        this.passCl = passCl;
        this.passIv = passIv;
        this.passSubtitleTv = passSubtitleTv;
    }
}
