/*
 * Holds references to the views and nested bindings of a large screen layout for the concrete
 * subclasses that fill them in. Each public final field is set once in the constructor from its
 * own parameter, and the class has no methods, flags or binding logic of its own. Fields typed as
 * another binding class give access to the views of a sub-layout. The rest are platform, AndroidX
 * and Material widgets, a custom movable button and a video player view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.dornerio.tbapp.customviews.MovableFloatingActionButton;

import app.layouts.SingleViewBinding;

public abstract class HomeActivityBinding extends ViewDataBinding {
    /**
     * Final like every field here: set once by the constructor and never reassigned, so a subclass
     * cannot swap in another view later.
     */
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final FrameLayout frameContainer;
    /**
     * One of several fields typed as a binding class rather than a View; through it the caller
     * reaches the sub-layout's own view fields.
     */
    public final TabbedPagerBinding2 toolbarLayout;
    public final ViewPager2 viewPager;
    /**
     * The only nested binding here whose class comes from the app.layouts package; the others come
     * from this package or from imports shown at the top.
     */
    public final SingleViewBinding loadingLayout;
    public final Chip chip;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayoutBottom;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final View separator;
    public final ConstraintLayout contentLayout;
    /**
     * From emptyStateBinding through noticeBinding, nested bindings are mixed with plain View
     * fields; a View field exposes only View methods, so callers that need a specific widget must
     * cast.
     */
    public final MaskedCardBinding emptyStateBinding;
    public final BottomSheetBinding bottomSheetBinding;
    public final TextBindingBase headerBinding;
    public final View overlay;
    public final View placeholder;
    public final ButtonTextLayoutBinding2 filterBinding;
    public final ActionBarBaseBinding sortBinding;
    public final IconTextButtonBinding searchBinding;
    public final TextButtonBinding cardBinding;
    public final ButtonTextLayoutBinding progressBinding;
    public final SingleTextBinding3 bannerBinding;
    public final View headerDivider;
    public final View footerDivider;
    public final LinearItemsBinding videoBinding;
    public final ReminderPanelBinding tabBinding;
    public final NextActivityScheduleBinding noticeBinding;
    /**
     * One of several FrameLayout fields; this class only stores them, so anything placed inside
     * them is managed by the caller.
     */
    public final FrameLayout adContainer;
    public final MaterialCardView infoCard;
    /**
     * Stored only; nothing in this class attaches or replaces fragments in this container.
     */
    public final FragmentContainerView fragmentContainer;
     public final CourseActionsBinding navigationBinding;
    /**
     * Filled from the constructor parameter primaryFab, and secondaryButton from secondaryFab;
     * both are typed MaterialButton, not FloatingActionButton.
     */
    public final MaterialButton primaryButton;
      public final FrameLayout bottomContainer;
    public final View bottomDivider;
    public final MaterialButton secondaryButton;
     public final ButtonRowBinding bottomBarBinding;
    public final ProgressBar progressBar;
    public final View spacer;
    public final MaterialCardView summaryCard;
    public final TextView summaryText;
    public final ImageView summaryIcon;
    public final TextView summaryLabel;
    public final ActionButtonBinding statusBinding;
    public final FrameLayout statusContainer;
    public final CardPairButtonBinding menuBinding;
    public final AppCompatImageView menuIcon;
    public final FrameLayout listContainer;
    /**
     * Stored only; refresh listeners and the refreshing state are left to whoever uses the
     * binding.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final ButtonTextBinding listBinding;
    /**
     * fab and movableFab are separate fields with different types; movableFab's class is a custom
     * widget from the app's customviews package.
     */
    public final FloatingActionButton fab;
    public final MovableFloatingActionButton movableFab;
    public final TextView badgeText;
    public final RelativeLayout headerLayout;
    public final FrameLayout mainContainer;
     public final ConstraintLayout sideLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout coordinatorContent;
      public final FrameLayout snackbarContainer;
      public final ProgressBar loader;
      public final RecyclerView recyclerView;
      public final ImageView backgroundImage;
      public final TextView captionText;
      /**
       * The player view is only referenced here; nothing in this class initializes it or releases
       * it.
       */
      public final YouTubePlayerView videoPlayer;
    /** Views of the course video screen that CourseVideoFragment shows and hides. */
    public final View thumbnailLayout;
    /**
     * This field and the rest of the group are typed as plain View, so widget-specific calls need
     * a cast by the caller.
     */
    public final View thumbnailOverlay;
    public final View lessonInfoLayout;
    public final View detailsContainer;
    public final View tabsContainer;
    public final View resourcesView;
    public final View captionView;
    public final View courseModeLayout;
    public final View expandedHeader;
    public final View expandButton;
    public final View collapseButton;
    public final View contentView;
    public final View bottomView;
    public final View bottomActionsLayout;
    public final View videoStatusLayout;
    public final View liveClassInfoLayout;
    public final View primaryStateLayout;
    public final View secondaryStateLayout;
    public final View videoDetailsContainer;
    /**
     * The only TextView in the final group, filled from the last constructor parameter.
     */
    public final TextView resourceNameText;

    /**
     * Arguments are positional and many share a type such as View, FrameLayout or TextView, so
     * passing two of them in swapped order still compiles. Adding a view means adding a field, a
     * parameter in the matching position and an assignment below, and then updating every subclass
     * call.
     */
    protected HomeActivityBinding(Object component, View root, int flags
                                  , ConstraintLayout layout, TabLayout tabs, FrameLayout frame, TabbedPagerBinding2 toolbar, ViewPager2 pager
                                  , SingleViewBinding loading, Chip chip, LinearLayout linear, RelativeLayout relative, LinearLayout layout_bottom
                                  , TextView title, TextView subtitle, View separator, View divider
                                  , ConstraintLayout content, MaskedCardBinding empty, BottomSheetBinding sheet, TextBindingBase header, View overlay, View placeholder
                                  , ButtonTextLayoutBinding2 filter, ActionBarBaseBinding sort, IconTextButtonBinding search, TextButtonBinding card, ButtonTextLayoutBinding progress
                                  , SingleTextBinding3 banner, View divider_header, View divider_footer, LinearItemsBinding videos
                                  , ReminderPanelBinding tab, NextActivityScheduleBinding noticeBanner, FrameLayout adContainer, MaterialCardView infoCard, FragmentContainerView fragmentContainer
                                  , CourseActionsBinding navigationBar, MaterialButton primaryFab, FrameLayout bottomContainer, View bottomDivider, MaterialButton secondaryFab, ButtonRowBinding bottomBar
                                  , ProgressBar progressBar, View spacer, MaterialCardView summaryCard, TextView summaryText, ImageView summaryIcon, TextView summaryLabel, ActionButtonBinding statusButton, FrameLayout statusContainer, CardPairButtonBinding menuButton, AppCompatImageView menuIconView, FrameLayout listContainer
                                  , SwipeRefreshLayout refresh, ButtonTextBinding list, FloatingActionButton actionButton, MovableFloatingActionButton movableButton, TextView badge
                                  , RelativeLayout headerLayout, FrameLayout mainContainer, ConstraintLayout sideLayout, CoordinatorLayout coordinator, ConstraintLayout content_coordinator, FrameLayout snackbar
                                  , ProgressBar loader, RecyclerView recycler, ImageView background, TextView caption, YouTubePlayerView player
                                  , View thumbnailLayout, View thumbnailOverlay, View lessonInfoLayout, View detailsContainer, View tabsContainer, View resourcesView, View captionView, View courseModeLayout, View expandedHeader, View expandButton, View collapseButton, View contentView, View bottomView, View bottomActionsLayout, View videoStatusLayout, View liveClassInfoLayout, View primaryStateLayout, View secondaryStateLayout, View videoDetailsContainer, TextView resourceNameText) {
        // component, root and flags go straight to ViewDataBinding before any field is assigned,
        // so the base class is set up while the fields are still empty.
        super(component, root, flags);
        this.rootLayout = layout;
        this.tabLayout = tabs;
        this.frameContainer = frame;
        this.toolbarLayout = toolbar;
        this.viewPager = pager;
        this.loadingLayout = loading;
        this.chip = chip;
        this.linearLayout = linear;
        this.relativeLayout = relative;
        this.linearLayoutBottom = layout_bottom;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.divider = separator;
        this.separator = divider;
        this.contentLayout = content;
        this.emptyStateBinding = empty;
        this.bottomSheetBinding = sheet;
        this.headerBinding = header;
        this.overlay = overlay;
        this.placeholder = placeholder;
        this.filterBinding = filter;
        this.sortBinding = sort;
        this.searchBinding = search;
        this.cardBinding = card;
        this.progressBinding = progress;
        this.bannerBinding = banner;
        this.headerDivider = divider_header;
        this.footerDivider = divider_footer;
        this.videoBinding = videos;
        this.tabBinding = tab;
        this.noticeBinding = noticeBanner;
        this.adContainer = adContainer;
        this.infoCard = infoCard;
        this.fragmentContainer = fragmentContainer;
        this.navigationBinding = navigationBar;
        this.primaryButton = primaryFab;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
        this.secondaryButton = secondaryFab;
        this.bottomBarBinding = bottomBar;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.summaryIcon = summaryIcon;
        this.summaryLabel = summaryLabel;
        this.statusBinding = statusButton;
        this.statusContainer = statusContainer;
        this.menuBinding = menuButton;
        this.menuIcon = menuIconView;
        this.listContainer = listContainer;
        this.swipeRefresh = refresh;
        this.listBinding = list;
        this.fab = actionButton;
        this.movableFab = movableButton;
        this.badgeText = badge;
        this.headerLayout = headerLayout;
        this.mainContainer = mainContainer;
        this.sideLayout = sideLayout;
        this.coordinatorLayout = coordinator;
        this.coordinatorContent = content_coordinator;
        this.snackbarContainer = snackbar;
        this.loader = loader;
        this.recyclerView = recycler;
        this.backgroundImage = background;
        this.captionText = caption;
        this.videoPlayer = player;
        this.thumbnailLayout = thumbnailLayout;
        this.thumbnailOverlay = thumbnailOverlay;
        this.lessonInfoLayout = lessonInfoLayout;
        this.detailsContainer = detailsContainer;
        this.tabsContainer = tabsContainer;
        this.resourcesView = resourcesView;
        this.captionView = captionView;
        this.courseModeLayout = courseModeLayout;
        this.expandedHeader = expandedHeader;
        this.expandButton = expandButton;
        this.collapseButton = collapseButton;
        this.contentView = contentView;
        this.bottomView = bottomView;
        this.bottomActionsLayout = bottomActionsLayout;
        this.videoStatusLayout = videoStatusLayout;
        this.liveClassInfoLayout = liveClassInfoLayout;
        this.primaryStateLayout = primaryStateLayout;
        this.secondaryStateLayout = secondaryStateLayout;
        this.videoDetailsContainer = videoDetailsContainer;
        this.resourceNameText = resourceNameText;
    }
}
