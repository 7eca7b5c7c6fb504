/*
 * Abstract binding for a tabbed pager: a divider, a TabLayout and a ViewPager2, stored once by the
 * constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class TabPagerBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Held beside tabLayout with no link made between them in this class, so tabs and pages stay
     * independent unless code using the binding connects them.
     */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
