/*
 * Abstract holder for a large payment layout. It holds two included layout bindings, cards, a
 * RecyclerView, constraint groups and a barrier, dividers, buttons and many price, card-detail and
 * offer text views. A subclass casts its mapped views and passes all 44 to the protected
 * constructor, which calls ViewDataBinding first and then stores each in a public final field.
 * Nothing here sets text, visibility or data; callers work on the fields directly.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentOfferBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * Binding of an included layout from the app.layouts package; the header's own views are
     * reached through this object rather than as fields here.
     */
    @NonNull
    public final app.layouts.CouponBinding includedHeader;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * The Button gets no listener from this class; clicks must be wired by whoever uses the
     * binding.
     */
    @NonNull
    public final android.widget.Button proceedButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so changing one group changes several views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFirst;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupSecond;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupThird;
    /**
     * Binding of an included layout from this package, reached the same way as includedHeader.
     */
    @NonNull
    public final payment.databinding.PayInPartBinding includedSummary;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    /**
     * The three dividers and separatorView are plain View objects, so only generic View operations
     * such as visibility apply to them.
     */
    @NonNull
    public final android.view.View dividerOne;
    @NonNull
    public final android.view.View dividerTwo;
    @NonNull
    public final android.view.View dividerThree;
    /**
     * No adapter or layout manager is attached here; the owner of the binding must set both before
     * the list shows anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.cardview.widget.CardView secondCardView;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.ImageView iconPayment;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView descriptionText;
    /**
     * A Barrier takes its position from the farthest edge of the views it references, so views
     * constrained to it move when those views change size or visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView taxText;
    @NonNull
    public final android.widget.TextView feeText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView couponText;
    @NonNull
    public final android.widget.TextView savingsText;
    @NonNull
    public final android.widget.TextView validityText;
    @NonNull
    public final android.widget.TextView offerText;
    @NonNull
    public final android.widget.TextView oldPriceText;
    @NonNull
    public final android.widget.TextView newPriceText;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.TextView bankText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView expiryText;
    @NonNull
    public final android.widget.TextView cvvText;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView tvNoPayment;

    protected PaymentOfferBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull android.widget.ImageView iconImage
            , @NonNull app.layouts.CouponBinding includedHeader
            , @NonNull android.widget.FrameLayout frameContainer
            , @NonNull android.widget.Button proceedButton
            , @NonNull androidx.cardview.widget.CardView cardView
            , @NonNull android.widget.TextView titleText
            , @NonNull android.widget.ImageView infoIcon
            , @NonNull android.widget.TextView subtitleText
            , @NonNull androidx.constraintlayout.widget.Group groupFirst
            , @NonNull androidx.constraintlayout.widget.Group groupSecond
            , @NonNull androidx.constraintlayout.widget.Group groupThird
            , @NonNull payment.databinding.PayInPartBinding includedSummary
            , @NonNull android.widget.ImageView arrowIcon
            , @NonNull android.view.View dividerOne
            , @NonNull android.view.View dividerTwo
            , @NonNull android.view.View dividerThree
            , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
            , @NonNull androidx.cardview.widget.CardView secondCardView
            , @NonNull android.widget.TextView labelText
            , @NonNull android.widget.ImageView iconPayment
            , @NonNull android.widget.TextView amountText
            , @NonNull android.widget.TextView descriptionText
            , @NonNull androidx.constraintlayout.widget.Barrier barrier
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , @NonNull android.widget.TextView totalText
            , @NonNull android.widget.TextView taxText
            , @NonNull android.widget.TextView feeText
            , @NonNull android.widget.TextView discountText
            , @NonNull android.widget.TextView couponText
            , @NonNull android.widget.TextView savingsText
            , @NonNull android.widget.TextView validityText
            , @NonNull android.widget.TextView offerText
            , @NonNull android.widget.TextView oldPriceText
            , @NonNull android.widget.TextView newPriceText
            , @NonNull android.widget.TextView timerText
            , @NonNull android.widget.TextView bankText
            , @NonNull android.widget.TextView nameText
            , @NonNull android.widget.TextView numberText
            , @NonNull android.widget.TextView expiryText
            , @NonNull android.widget.TextView cvvText
            , @NonNull android.view.View separatorView
            , @NonNull android.widget.ImageView closeIcon
            , @NonNull android.widget.TextView tvNoPayment
    ) {
        // Calls ViewDataBinding before any assignment, as Java requires; localFieldCount sets how
        // many observed fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.includedHeader = includedHeader;
        this.frameContainer = frameContainer;
        this.proceedButton = proceedButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.infoIcon = infoIcon;
        this.subtitleText = subtitleText;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.includedSummary = includedSummary;
        this.arrowIcon = arrowIcon;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.recyclerView = recyclerView;
        this.secondCardView = secondCardView;
        this.labelText = labelText;
        this.iconPayment = iconPayment;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
        this.taxText = taxText;
        this.feeText = feeText;
        this.discountText = discountText;
        this.couponText = couponText;
        this.savingsText = savingsText;
        this.validityText = validityText;
        this.offerText = offerText;
        this.oldPriceText = oldPriceText;
        this.newPriceText = newPriceText;
        this.timerText = timerText;
        this.bankText = bankText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.expiryText = expiryText;
        this.cvvText = cvvText;
        // Assigned before separatorView and closeIcon, out of declaration order; this has no
        // effect because every field is set within this one constructor before it returns.
        this.tvNoPayment = tvNoPayment;
        this.separatorView = separatorView;
        this.closeIcon = closeIcon;
    }
}
