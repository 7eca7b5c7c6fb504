/*
 * Abstract holder for a layout with an included PassBinding and five views: title, subtitle,
 * amount and status text, plus an icon. The protected constructor passes the component, root and
 * local field count up first, then stores each view in a public final field.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentInfoBaseBinding extends ViewDataBinding {
    /**
     * The binding of an included layout, not a view; the included views are reached through it.
     */
    @NonNull
    public final payment.databinding.PassBinding includedLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView statusText;

    protected PaymentInfoBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull payment.databinding.PassBinding includedLayout
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.ImageView iconImage
            , @NonNull android.widget.TextView subtitleText
            , @NonNull android.widget.TextView amountText
            , @NonNull android.widget.TextView statusText
    ) {
        // Runs before any field assignment, as Java requires; every argument is @NonNull, so the
        // subclass must supply all six.
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
    }
}
