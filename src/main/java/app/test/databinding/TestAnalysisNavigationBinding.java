/*
 * Holds the parts of a screen with a drawer, tabs and a pager as public final fields. Four of
 * these fields are the bindings of included layouts rather than views, so a caller reaches an
 * include's own views through that binding. A subclass fills every field once through the
 * constructor.
 */
package app.test.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Base class of TestAnalysisNavigationBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class TestAnalysisNavigationBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    /**
     * This field and the ones for retryLayout, shimmerLoadingLayout and activeLayout hold child
     * bindings, not views.
     */
    public final EmptyStateBinding resultLayoutContainer;
    public final RetryLayoutBinding retryLayout;
    public final ResultDetailsBinding shimmerLoadingLayout;
    public final View shadow;
    public final FragmentContainerView testAnalysisNavigationDrawerFragment;
    public final ViewPager2 testTabVp;
    public final TabLayout testTabsTb;
    public final TestHeaderBinding activeLayout;

    protected TestAnalysisNavigationBinding(Object bindingComponent, View root, int localFieldCount
            , DrawerLayout drawerLayout
            , EmptyStateBinding resultLayoutContainer
            , RetryLayoutBinding retryLayout
            , ResultDetailsBinding shimmerLoadingLayout
            , View shadow
            , FragmentContainerView testAnalysisNavigationDrawerFragment
            , ViewPager2 testTabVp
            , TabLayout testTabsTb
            , TestHeaderBinding activeLayout) {
        // The base receives only the root and the local field count; the views and child bindings
        // are stored here.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.resultLayoutContainer = resultLayoutContainer;
        this.retryLayout = retryLayout;
        this.shimmerLoadingLayout = shimmerLoadingLayout;
        this.shadow = shadow;
        this.testAnalysisNavigationDrawerFragment = testAnalysisNavigationDrawerFragment;
        this.testTabVp = testTabVp;
        this.testTabsTb = testTabsTb;
        this.activeLayout = activeLayout;
    }
}
