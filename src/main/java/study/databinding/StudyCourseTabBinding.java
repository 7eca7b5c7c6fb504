/*
 * Holds the course tab screen's views: a shimmer include and a loading view, a frame container, an
 * app bar, a tab strip and a pager. The include is held as its own binding object, so its inner
 * views are reached through it. The other five are plain view fields, set once by the constructor
 * from views the subclass has resolved.
 */
package study.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class StudyCourseTabBinding extends ViewDataBinding {
    public final ShimmerIncludeBinding loadingItemsInclude;
    public final View loadingItems;
    public final FrameLayout tabContainer;
    public final AppBarLayout studyCourseTabAppBar;
    public final TabLayout studyCourseTabLayout;
    public final ViewPager2 studyCourseViewPager;

    protected StudyCourseTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShimmerIncludeBinding loadingItemsInclude, View loadingItems, FrameLayout tabContainer
        , AppBarLayout studyCourseTabAppBar, TabLayout studyCourseTabLayout
        , ViewPager2 studyCourseViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingItemsInclude = loadingItemsInclude;
        this.loadingItems = loadingItems;
        this.tabContainer = tabContainer;
        this.studyCourseTabAppBar = studyCourseTabAppBar;
        this.studyCourseTabLayout = studyCourseTabLayout;
        this.studyCourseViewPager = studyCourseViewPager;
    }

}
