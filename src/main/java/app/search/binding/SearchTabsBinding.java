/*
 * Exposes the search tabs layout's tab strip, pager, frame container and the binding of its
 * included layout as final fields, which the subclass sets once at construction.
 */
package app.search.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip and the pager are held together here, though nothing in this class connects them.
 */
public abstract class SearchTabsBinding extends ViewDataBinding {

    public final LayoutDlcLiveClassViewNowBinding nonSearchLayout;

    public final FrameLayout container;

    public final TabLayout tabLayout;

    public final ViewPager2 viewpager;

    protected SearchTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutDlcLiveClassViewNowBinding nonSearchLayout
        , FrameLayout container
        , TabLayout tabLayout
        , ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nonSearchLayout = nonSearchLayout;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

}
