/*
 * Abstract base for a screen with a DrawerLayout, a tab strip, a ViewPager2 and a fragment
 * container. A subclass resolves these from the inflated layout and passes them to the
 * constructor. It also keeps bindings for included empty, retry, result and header layouts, all
 * final once set.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

public abstract class DrawerTabsBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * These are bindings of included layouts, not views; their own views are reached through them.
     */
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final RetryLayoutBinding retryLayout;
    @NonNull
    public final ResultDetailsBinding resultDetails;
    @NonNull
    public final View tv;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TestHeaderBinding videoLessonItem;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field declaration order: tv comes before fragmentContainer and
     * the header binding comes last, so subclasses must follow this list.
     */
    protected DrawerTabsBinding(Object bindingComponent, View view, int localFieldCount, DrawerLayout drawerLayout, EmptyStateBinding emptyStateBinding, RetryLayoutBinding retryLayoutBinding, ResultDetailsBinding resultDetailsBinding, View tv, FragmentContainerView fragmentContainerView, ViewPager2 viewPager, TabLayout tabLayout, TestHeaderBinding activeVideoLessonItemBinding) {
        super(bindingComponent, view, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.emptyState = emptyStateBinding;
        this.retryLayout = retryLayoutBinding;
        this.resultDetails = resultDetailsBinding;
        this.tv = tv;
        this.fragmentContainer = fragmentContainerView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.videoLessonItem = activeVideoLessonItemBinding;
    }
}
