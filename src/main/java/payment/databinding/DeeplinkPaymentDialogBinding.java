/*
 * Holds typed references to the views of the deeplink payment dialog layout and offers static
 * factories that inflate that layout. A concrete subclass fills the final fields once through the
 * protected constructor; callers then reach each view directly through the public fields,
 * including a nested binding for an included card. Both factories share one path: inflate supplies
 * the default binding component and delegates to inflateWithBinder.
 */
package payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dornerio.tbapp.payment.R;

public abstract class DeeplinkPaymentDialogBinding extends ViewDataBinding {

    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView amountText;
    public final ConstraintLayout footerLayout;
    public final TextView noteText;
    public final ImageView closeIcon;
    public final ConstraintLayout actionLayout;
    public final LottieAnimationView successAnimation;
    public final LottieAnimationView loadingAnimation;
    public final MaterialButton payButton;
    /**
     * Binding of an included layout, so its own views are reached through this object rather than
     * directly.
     */
    public final OptionCardBinding includedBinding;

    /**
     * The local field count is passed straight to ViewDataBinding and tells it how many observable
     * fields the subclass may track.
     */
    protected DeeplinkPaymentDialogBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final MaterialTextView titleText, final TextView subtitleText, final TextView priceText
        , final TextView amountText, final ConstraintLayout footerLayout, final TextView noteText
        , final ImageView closeIcon, final ConstraintLayout actionLayout, final LottieAnimationView successAnimation
        , final LottieAnimationView loadingAnimation, final MaterialButton payButton, final OptionCardBinding includedBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.closeIcon = closeIcon;
        this.actionLayout = actionLayout;
        this.successAnimation = successAnimation;
        this.loadingAnimation = loadingAnimation;
        this.payButton = payButton;
        this.includedBinding = includedBinding;
    }

    public static DeeplinkPaymentDialogBinding inflate(final LayoutInflater inflater) {
        return inflateWithBinder(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeeplinkPaymentDialogBinding inflateWithBinder(final LayoutInflater inflater, final Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself; the cast holds only if the layout's binding class extends this type.
        return (DeeplinkPaymentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deeplink_payment_dialog,
            null, false, component);
    }
}
