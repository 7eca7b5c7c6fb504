/*
 * Holds references to every view of a study dashboard layout that a subclass supplies, so callers
 * reach the app bar, header, tabs, shimmer frames, footer and the rest as public final fields
 * instead of looking them up. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then assigns each argument to the field of the same
 * name. Nothing else runs, and the class declares no binding logic of its own.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class StudyDashboardBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The constructor does no null check, so the NonNull promise on each field depends on the
     * subclass passing real views.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.dornerio.tbapp.base.AspectRatioImageView aspectRatioImage;
    /**
     * A ComposeView inside this view-based layout. Nothing here sets its content, so callers must
     * supply it.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final android.widget.FrameLayout containerFl;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.TextView subtitleTv;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * A nested binding, not a view. Callers reach its tab layout and pager through tabsPager.tabs
     * and tabsPager.viewPager, and that object keeps its own pending-binding state.
     */
    @NonNull
    public final TabsPagerBaseBinding tabsPager;
    @NonNull
    public final android.widget.TextView primaryTv;
    @NonNull
    public final android.widget.TextView secondaryTv;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView countTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView rankTv;
    @NonNull
    public final android.widget.ImageView avatarIv;
    /**
     * Three fields of the same image type told apart only by their number. Nothing ties them to an
     * order except the constructor's argument positions.
     */
    @NonNull
    public final com.dornerio.tbapp.ui.NetworkCircularImageView profileImage1;
    @NonNull
    public final com.dornerio.tbapp.ui.NetworkCircularImageView profileImage2;
    @NonNull
    public final com.dornerio.tbapp.ui.NetworkCircularImageView profileImage3;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView badgeTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerBottom;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.ImageView iconLeft;
    @NonNull
    public final android.widget.ImageView iconRight;
    @NonNull
    public final android.widget.TextView descriptionTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.TextView footerTv;

    /**
     * Arguments are positional and many share a type: ten TextViews, five ConstraintLayouts, three
     * plain Views, three LinearLayouts, three ImageViews, three network image views and two
     * shimmer frames. A subclass that swaps two arguments of the same type still compiles but puts
     * the wrong view in a field, so call sites must keep the declared order.
     */
    protected StudyDashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.dornerio.tbapp.base.AspectRatioImageView aspectRatioImage
        , androidx.compose.ui.platform.ComposeView composeView
        , android.widget.FrameLayout containerFl
        , android.widget.TextView titleTv
        , android.widget.TextView subtitleTv
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , TabsPagerBaseBinding tabsPager
        , android.widget.TextView primaryTv
        , android.widget.TextView secondaryTv
        , android.view.View divider
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.TextView countTv
        , android.widget.TextView priceTv
        , android.widget.TextView rankTv
        , android.widget.ImageView avatarIv
        , com.dornerio.tbapp.ui.NetworkCircularImageView profileImage1
        , com.dornerio.tbapp.ui.NetworkCircularImageView profileImage2
        , com.dornerio.tbapp.ui.NetworkCircularImageView profileImage3
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView badgeTv
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View topDivider
        , android.view.View bottomDivider
        , com.facebook.shimmer.ShimmerFrameLayout shimmerTop
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , com.facebook.shimmer.ShimmerFrameLayout shimmerBottom
        , android.widget.LinearLayout actionsLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
        , android.widget.TextView descriptionTv
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , android.widget.TextView footerTv
    ) {
        // Java needs this call first, so every field is assigned only after the ViewDataBinding
        // constructor has returned and none can be read during it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.aspectRatioImage = aspectRatioImage;
        this.composeView = composeView;
        this.containerFl = containerFl;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.collapsingToolbar = collapsingToolbar;
        this.tabsPager = tabsPager;
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.countTv = countTv;
        this.priceTv = priceTv;
        this.rankTv = rankTv;
        this.avatarIv = avatarIv;
        this.profileImage1 = profileImage1;
        this.profileImage2 = profileImage2;
        this.profileImage3 = profileImage3;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeTv = badgeTv;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.shimmerTop = shimmerTop;
        this.bannerLayout = bannerLayout;
        this.shimmerBottom = shimmerBottom;
        this.actionsLayout = actionsLayout;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.descriptionTv = descriptionTv;
        this.cardLayout = cardLayout;
        this.footerTv = footerTv;
    }

}
