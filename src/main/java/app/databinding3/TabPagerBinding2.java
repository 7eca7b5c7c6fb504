/*
 * Holds a layout's FrameLayout, TabLayout, ViewPager2, divider View and ConstraintLayout as public
 * final fields. It also holds two nested binding objects: emptyState, a ButtonCardBaseBinding, and
 * bottomBar, an AbstractTitleSubtitleBinding imported from study.databinding. A subclass supplies
 * all seven through the protected constructor, which forwards the binding component, root and
 * local field count to ViewDataBinding first. Nothing is checked, so a null argument leaves its
 * field null.
 */
package app.databinding3;

import study.databinding.AbstractTitleSubtitleBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * Tab and pager2 binding
 */
public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View dividerView;
    public final ButtonCardBaseBinding emptyState;
    public final AbstractTitleSubtitleBinding bottomBar;
    public final ConstraintLayout rootLayout;

    protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, TabLayout tabLayout, ViewPager2 viewPager, View dividerView,
            ButtonCardBaseBinding emptyState, AbstractTitleSubtitleBinding bottomBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.dividerView = dividerView;
        this.emptyState = emptyState;
        this.bottomBar = bottomBar;
        this.rootLayout = rootLayout;
    }
}
