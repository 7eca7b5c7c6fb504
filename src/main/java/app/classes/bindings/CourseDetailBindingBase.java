/*
 * Exposes the views of the course detail screen as public final fields, each set once by a
 * subclass constructor. Two of the eleven fields hold included-layout bindings rather than views.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;

public abstract class CourseDetailBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final ImageView expandedImage;
    /**
     * Holds the toolbar include's binding object, so its views are reached through that binding's
     * own fields.
     */
    public final ToolbarSearchBinding toolbarBackArrow;
    public final ImageView ivBack;
    public final LinearLayout linearEnroll;
    /**
     * Holds the retry-state include's binding, which is reached the same way as the toolbar
     * binding.
     */
    public final RetryLayoutBinding emptyStateNoNetwork;
    public final ImageView shareLessonIv;
    public final TabLayout tabs;
    public final CollapsingToolbarLayout toolbarLayout;
    public final TextView tvEnroll;
    public final ViewPager viewPager;

    /**
     * The order is app bar, header image, toolbar binding, back image, enroll layout, retry
     * binding, share image, tabs, collapsing toolbar, enroll text, pager. The three ImageView
     * parameters share a type, so swapping them compiles without complaint.
     */
    protected CourseDetailBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ImageView expandedImage
            , ToolbarSearchBinding toolbarBackArrow
            , ImageView ivBack
            , LinearLayout linearEnroll
            , RetryLayoutBinding emptyStateNoNetwork
            , ImageView shareLessonIv
            , TabLayout tabs
            , CollapsingToolbarLayout toolbarLayout
            , TextView tvEnroll
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.expandedImage = expandedImage;
        this.toolbarBackArrow = toolbarBackArrow;
        this.ivBack = ivBack;
        this.linearEnroll = linearEnroll;
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.shareLessonIv = shareLessonIv;
        this.tabs = tabs;
        this.toolbarLayout = toolbarLayout;
        this.tvEnroll = tvEnroll;
        this.viewPager = viewPager;
    }

}
