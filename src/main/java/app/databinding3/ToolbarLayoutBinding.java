/*
 * Binding base for a large toolbar and header layout. The constructor receives thirty-three views
 * and stores each in a public final field, giving callers direct typed access to rows, icons,
 * progress bars, texts and containers. It adds no binding logic: localFieldCount is passed
 * straight to ViewDataBinding, and a subclass must find the views and supply them in the parameter
 * order.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    /**
     * Many parameters share a type, such as the four RelativeLayouts and the four divider Views,
     * so a swapped argument still compiles and only shows up as the wrong view at run time.
     */
    protected ToolbarLayoutBinding(Object bindingComponent, View view, int localFieldCount,
            View backgroundView, LinearLayout tabsLayout, RelativeLayout firstRow,
            RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow,
            ImageView navIcon, FrameLayout frameContainer, View dividerTop, View dividerMiddle,
            View dividerBottom, View dividerEnd, TextView titleText, TextView subtitleText,
            TextView captionText, TextView badgeText, ImageView startIcon, ProgressBar startProgress,
            ImageView endIcon, ProgressBar endProgress, TextView statusText, View statusDivider,
            TextView moreText, ImageView menuIcon, AppCompatImageView backIcon,
            AppCompatImageView closeIcon, Toolbar toolbar, ConstraintLayout headerLayout,
            MaterialCardView cardView, ConstraintLayout contentLayout, TextView footerText,
            LinearLayout footerLayout, TextView actionText) {
        super(bindingComponent, view, localFieldCount);
        this.backgroundView = backgroundView;
        this.tabsLayout = tabsLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.navIcon = navIcon;
        this.frameContainer = frameContainer;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.startIcon = startIcon;
        this.startProgress = startProgress;
        this.endIcon = endIcon;
        this.endProgress = endProgress;
        this.statusText = statusText;
        this.statusDivider = statusDivider;
        this.moreText = moreText;
        this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }

    /**
     * backgroundView is a plain View, so only View methods apply to it without a cast.
     */
    public final View backgroundView;

    public final LinearLayout tabsLayout;

    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    public final RelativeLayout thirdRow;

    public final RelativeLayout fourthRow;

    public final ImageView navIcon;

    public final FrameLayout frameContainer;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    public final View dividerEnd;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView badgeText;

    public final ImageView startIcon;

    /**
     * startProgress and endProgress sit beside startIcon and endIcon in the parameter list,
     * pairing an icon with a ProgressBar at each end.
     */
    public final ProgressBar startProgress;

    public final ImageView endIcon;

    public final ProgressBar endProgress;

    public final TextView statusText;

    public final View statusDivider;

    public final TextView moreText;

    public final ImageView menuIcon;

    /**
     * backIcon and closeIcon are AppCompatImageView, unlike the other icons, which are typed as
     * plain ImageView.
     */
    public final AppCompatImageView backIcon;

    public final AppCompatImageView closeIcon;

    public final Toolbar toolbar;

    public final ConstraintLayout headerLayout;

    /**
     * cardView is a MaterialCardView, so Material card methods can be called on it without a cast.
     */
    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    public final TextView footerText;

    /**
     * footerLayout is a LinearLayout, the same type as tabsLayout, while footerText and actionText
     * are separate TextViews.
     */
    public final LinearLayout footerLayout;

    public final TextView actionText;

}
