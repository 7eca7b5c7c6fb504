/*
 * Stores the tab strip, the included toolbar's own binding and the pager as public final fields
 * that a subclass hands to the constructor. Nothing here links the tabs to the pager.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of fragment_test_series_analysis_landing's binding: the included toolbar, the tabs and the
 * pager they are paired with.
 */
public abstract class AbstractTabsViewPagerBinding extends ViewDataBinding {
    public final TabLayout tabs;

    /**
     * This field is a nested binding rather than a view, so the toolbar's own views are reached
     * through it.
     */
    public final ToolbarRightIconBinding toolbar;

    public final ViewPager2 viewPager;

    protected AbstractTabsViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabs, ToolbarRightIconBinding toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
