/*
 * Holds six views of a tabbed layout as public final fields: a ComposeView, a divider View, a
 * LinearLayout, a FrameLayout, a material TabLayout and a ViewPager2. The constructor only stores
 * the views a subclass passes. Nothing here links the TabLayout to the ViewPager2 pages, so
 * callers must do it.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public final View divider;

    public final LinearLayout tabsContainer;

    public final FrameLayout frameLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ComposeView composeView, View divider, LinearLayout tabsContainer,
                          FrameLayout frameLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.divider = divider;
        this.tabsContainer = tabsContainer;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
