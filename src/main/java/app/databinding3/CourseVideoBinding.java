/*
 * Abstract binding for a screen that combines several parts. There is a YouTube player with
 * thumbnail, play icon and overlay, an app bar with toolbar and banner, a tab layout over a
 * ViewPager2, and several included layouts. The constructor stores twenty-two references, plain
 * views plus five nested bindings of included layouts, in public final fields. It does nothing
 * else: no link between tabs and pager or between thumbnail and player is made in this class.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class CourseVideoBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * Player view from the androidyoutubeplayer library; this binding only holds it and neither
     * starts nor releases it.
     */
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView player;
    public final android.widget.ImageView thumbnail;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView playIcon;
    public final android.widget.TextView titleText;
    public final android.view.View overlay;
    /**
     * This field, the two below it, and topView and bottomView hold bindings of included layouts,
     * so their views are reached one level deeper, for example buttonInfo.button.
     */
    public final ButtonInfoBinding buttonInfo;
    public final CourseCardBinding courseCard;
    public final ResultSummaryBinding resultSummary;
    /**
     * topView and bottomView share the SingleViewOnlyBinding type, so only their constructor
     * positions, 19th and 20th, keep them from being swapped.
     */
    public final app.layouts.SingleViewOnlyBinding topView;
    public final app.layouts.SingleViewOnlyBinding bottomView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout controls;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.view.View spacer;
    public final android.view.View placeholder;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.dornerio.tbapp.base.AspectRatioImageView banner;
    /**
     * Argument order follows neither field order nor grouping. container, controls and
     * headerLayout are all ConstraintLayouts, and overlay, spacer and placeholder are all plain
     * Views, so mixing up positions within either group compiles silently.
     */
    protected CourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , CourseCardBinding courseCard
        , androidx.constraintlayout.widget.ConstraintLayout container
        , ButtonInfoBinding buttonInfo
        , android.view.View overlay
        , ResultSummaryBinding resultSummary
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleText
        , androidx.viewpager2.widget.ViewPager2 pager
        , android.widget.Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout controls
        , android.view.View spacer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.ImageView playIcon
        , android.view.View placeholder
        , app.layouts.SingleViewOnlyBinding topView
        , app.layouts.SingleViewOnlyBinding bottomView
        , com.dornerio.tbapp.base.AspectRatioImageView banner
        , com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView player
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.courseCard = courseCard;
        this.container = container;
        this.buttonInfo = buttonInfo;
        this.overlay = overlay;
        this.resultSummary = resultSummary;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.pager = pager;
        this.actionButton = actionButton;
        this.controls = controls;
        this.spacer = spacer;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.playIcon = playIcon;
        this.placeholder = placeholder;
        this.topView = topView;
        this.bottomView = bottomView;
        this.banner = banner;
        this.player = player;
    }

}
