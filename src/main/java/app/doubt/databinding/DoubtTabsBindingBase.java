/*
 * Exposes the tabbed doubts screen's app bar, tab layout, pager and frame as public final fields.
 * The bindings of the two layouts included in it are held alongside them, and the constructor sets
 * everything once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class DoubtTabsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TabLayout doubtsTabLayout;
    public final ViewPager2 doubtsViewPager;

    public final FrameLayout appBar;
    /**
     * Included-layout bindings, not views. The subclass forwards executeBindings,
     * hasPendingBindings and invalidateAll to both of them.
     */
    public final ApplyFilterBindingBase globalFilterBinding;
    public final ToolbarBinding toolbarWhiteBinding;

    protected DoubtTabsBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TabLayout doubtsTabLayout, ViewPager2 doubtsViewPager, FrameLayout appBar, ApplyFilterBindingBase globalFilterBinding, ToolbarBinding toolbarWhiteBinding) {

        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.doubtsTabLayout = doubtsTabLayout;
        this.doubtsViewPager = doubtsViewPager;
        this.appBar = appBar;
        this.globalFilterBinding = globalFilterBinding;
        this.toolbarWhiteBinding = toolbarWhiteBinding;
    }
}
