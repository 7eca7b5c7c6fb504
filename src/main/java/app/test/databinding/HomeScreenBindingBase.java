/*
 * Holds thirty-four references for a home screen layout as public final fields, so screen code
 * reaches views and nested layouts without id lookups. Thirty of them are views, among them seven
 * MaterialButtons, two TabLayouts, a DrawerLayout, a ViewPager2, a RecyclerView and a
 * FragmentContainerView. The other four are bindings of included layouts. A concrete subclass
 * builds these objects from its layout and passes them to the protected constructor, which
 * initialises ViewDataBinding first and then stores each reference exactly once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.EmptyStateBinding;
import app.layouts.QuizToolbarBaseBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View footerDivider;
    /**
     * A nested binding rather than a view: the views of the included EmptyStateBinding layout are
     * reached through its own fields, and it is a separate ViewDataBinding object.
     */
    @NonNull
    public final EmptyStateBinding headerBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final MaterialButton cancelButton;
    /**
     * Despite the name, this holds a RetryLayoutBinding. Likewise tabBinding holds a
     * ShimmerPlaceholderBinding and bottomBinding holds a QuizToolbarBaseBinding.
     */
    @NonNull
    public final RetryLayoutBinding toolbarBinding;
    @NonNull
    public final ShimmerPlaceholderBinding tabBinding;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TabLayout mainTabs;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final View emptyDivider;
    @NonNull
    public final TabLayout secondaryTabs;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final QuizToolbarBaseBinding bottomBinding;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final MaterialButton closeButton;
    /**
     * Parameters bind purely by position, and many share a type: seven MaterialButtons, ten
     * TextViews, three plain Views, two TabLayouts and two ConstraintLayouts. Reordering two
     * same-typed arguments compiles but silently attaches each field to the other view. The
     * parameter list, the assignment list and every subclass call must therefore change together.
     */
    protected HomeScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, MaterialButton primaryButton,
         View divider, MaterialButton secondaryButton, ConstraintLayout footerLayout,
         View footerDivider, EmptyStateBinding headerBinding, LinearLayout contentLayout,
         TextView subtitleText, MaterialButton actionButton, DrawerLayout drawerLayout,
         MaterialButton cancelButton, RetryLayoutBinding toolbarBinding,
         ShimmerPlaceholderBinding tabBinding, MaterialButton retryButton, ScrollView scrollView,
         MaterialButton submitButton, TabLayout mainTabs, RecyclerView recyclerList,
         View emptyDivider, TabLayout secondaryTabs, TextView counterText,
         FragmentContainerView fragmentContainer, ViewPager2 viewPager,
         QuizToolbarBaseBinding bottomBinding, TextView titleLabel, TextView hintText,
         TextView statusText, TextView badgeText, TextView timerText, TextView infoText,
         TextView footerText, MaterialButton closeButton) {
        // Only the first three arguments go to ViewDataBinding; this class never reads
        // _localFieldCount itself, it is the subclass's count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is stored like any other view here; whether it is the same view as _root is
        // decided by the subclass.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.footerDivider = footerDivider;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.drawerLayout = drawerLayout;
        this.cancelButton = cancelButton;
        this.toolbarBinding = toolbarBinding;
        this.tabBinding = tabBinding;
        this.retryButton = retryButton;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.mainTabs = mainTabs;
        this.recyclerList = recyclerList;
        this.emptyDivider = emptyDivider;
        this.secondaryTabs = secondaryTabs;
        this.counterText = counterText;
        this.fragmentContainer = fragmentContainer;
        this.viewPager = viewPager;
        this.bottomBinding = bottomBinding;
        this.titleLabel = titleLabel;
        this.hintText = hintText;
        this.statusText = statusText;
        this.badgeText = badgeText;
        this.timerText = timerText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.closeButton = closeButton;
    }
}
