/*
 * Holds final references to the views of a profile card: a MaterialCardView, several text views, a
 * divider and a NetworkCircularImageView avatar. The constructor passes the binding plumbing to
 * ViewDataBinding and stores each view by parameter position, so the constructing subclass decides
 * what each field refers to.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class ProfileCardBindingBase extends ViewDataBinding {
    public final View divider;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final NetworkCircularImageView avatarIv;
    public final TextView descriptionTv;
    /**
     * Typed as AppCompatTextView rather than plain TextView, so callers get its AppCompat methods
     * without a cast.
     */
    public final AppCompatTextView actionTv;
    public final MaterialCardView cardView;

    protected ProfileCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleTv, TextView subtitleTv, NetworkCircularImageView avatarIv, TextView descriptionTv, AppCompatTextView actionTv, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.avatarIv = avatarIv;
        this.descriptionTv = descriptionTv;
        this.actionTv = actionTv;
        this.cardView = cardView;
    }

}
