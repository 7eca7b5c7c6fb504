/*
 * Abstract binding base holding twenty-one references for a layout that mixes a ComposeView, a
 * MaterialCardView, two ProgressBars, two LinearLayouts, plain Views, image and text views, and
 * one included SingleViewBinding. The protected constructor only assigns each argument to its
 * public final field and forwards localFieldCount to ViewDataBinding. A subclass must locate every
 * view and pass them in declared order.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingContentBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView titleTv;
    /**
     * dividerView, separatorView and footerView are typed only as View, so without a cast only
     * base View methods are available.
     */
    public final android.view.View dividerView;
    public final android.widget.TextView subtitleTv;
    public final android.view.View separatorView;
    /**
     * Holds the binding of an included layout, not a View, so its views are reached through this
     * binding.
     */
    public final app.layouts.SingleViewBinding includedLayout;
    public final android.widget.ImageView badgeIv;
    public final android.widget.TextView badgeTv;
    public final android.widget.LinearLayout firstLinearLayout;
    public final android.widget.LinearLayout secondLinearLayout;
    public final android.widget.TextView captionTv;
    public final android.widget.ProgressBar firstProgressBar;
    public final android.widget.ProgressBar secondProgressBar;
    /**
     * detailTv1 to detailTv3 are separate fields rather than an array, so code that walks them has
     * to name each one.
     */
    public final android.widget.TextView detailTv1;
    public final android.widget.TextView detailTv2;
    public final android.widget.TextView detailTv3;
    public final android.view.View footerView;
    public final android.widget.TextView footerTv;

    /**
     * Eight of the twenty-one view parameters are TextViews, so a misplaced argument still
     * compiles and lands on the wrong field.
     */
    protected LoadingContentBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.compose.ui.platform.ComposeView composeView, com.google.android.material.card.MaterialCardView cardView
            , android.widget.ImageView iconIv, android.widget.TextView titleTv, android.view.View dividerView
            , android.widget.TextView subtitleTv, android.view.View separatorView, app.layouts.SingleViewBinding includedLayout
            , android.widget.ImageView badgeIv, android.widget.TextView badgeTv, android.widget.LinearLayout firstLinearLayout
            , android.widget.LinearLayout secondLinearLayout, android.widget.TextView captionTv, android.widget.ProgressBar firstProgressBar
            , android.widget.ProgressBar secondProgressBar, android.widget.TextView detailTv1, android.widget.TextView detailTv2
            , android.widget.TextView detailTv3, android.view.View footerView, android.widget.TextView footerTv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.cardView = cardView;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.dividerView = dividerView;
        this.subtitleTv = subtitleTv;
        this.separatorView = separatorView;
        this.includedLayout = includedLayout;
        this.badgeIv = badgeIv;
        this.badgeTv = badgeTv;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.captionTv = captionTv;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.detailTv1 = detailTv1;
        this.detailTv2 = detailTv2;
        this.detailTv3 = detailTv3;
        this.footerView = footerView;
        this.footerTv = footerTv;
    }

}
