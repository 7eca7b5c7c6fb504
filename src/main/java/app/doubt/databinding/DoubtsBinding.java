/*
 * Gives typed access to a tabbed screen's views: an app bar with a toolbar and filter icon, a
 * TabLayout, a ViewPager2, a SwipeRefreshLayout, the CoordinatorLayout and a nested
 * DoubtCardBaseBinding. Every field is final and filled once by the protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class DoubtsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final DoubtCardBaseBinding askYourDoubtLayout;

    public final TabLayout doubtsTabs;

    public final ViewPager2 doubtsViewPager;

    public final ImageView filterIv;

    /**
     * In the matching binding class this is slot 0, the outermost view of the layout.
     */
    public final CoordinatorLayout coordinatorRoot;

    public final SwipeRefreshLayout pullToRefresh;

    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order: askYourDoubtLayout comes last, so subclasses must
     * pass the nested binding after the toolbar.
     */
    protected DoubtsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, TabLayout doubtsTabs, ViewPager2 doubtsViewPager,
            ImageView filterIv, CoordinatorLayout coordinatorRoot,
            SwipeRefreshLayout pullToRefresh, Toolbar toolbar,
            DoubtCardBaseBinding askYourDoubtLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.doubtsTabs = doubtsTabs;
        this.doubtsViewPager = doubtsViewPager;
        this.filterIv = filterIv;
        this.coordinatorRoot = coordinatorRoot;
        this.pullToRefresh = pullToRefresh;
        this.toolbar = toolbar;
        this.askYourDoubtLayout = askYourDoubtLayout;
    }
}
