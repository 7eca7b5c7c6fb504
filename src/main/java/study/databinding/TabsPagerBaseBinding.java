/*
 * Holds a TabLayout and a ViewPager2 for a subclass binding. The constructor passes the first
 * three arguments to ViewDataBinding and stores the tabs and the pager, in that order, in public
 * final fields.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TabsPagerBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected TabsPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
