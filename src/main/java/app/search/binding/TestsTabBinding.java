/*
 * Holds the views of a tests tab: a loading placeholder, a nested scroll host, the outer linear
 * layout, a frame, a TabLayout and a ViewPager2. A subclass constructor supplies all six once,
 * with the outer layout as the root. The tab strip and pager are kept together so callers can link
 * them directly.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TestsTabBinding extends ViewDataBinding {

    public final android.view.View loadingItems;
    /**
     * The host is a project-specific view type placed between the outer layout and the tab
     * content.
     */
    public final com.dornerio.tbapp.libs.utils.NestedScrollableHost testsTabHost;
    public final android.widget.LinearLayout testsTabLayout;
    public final android.widget.FrameLayout testsTabFl;
    public final com.google.android.material.tabs.TabLayout testsTl;
    public final androidx.viewpager2.widget.ViewPager2 testsVp;

    protected TestsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View loadingItems, com.dornerio.tbapp.libs.utils.NestedScrollableHost testsTabHost, android.widget.LinearLayout testsTabLayout, android.widget.FrameLayout testsTabFl, com.google.android.material.tabs.TabLayout testsTl, androidx.viewpager2.widget.ViewPager2 testsVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingItems = loadingItems;
        this.testsTabHost = testsTabHost;
        this.testsTabLayout = testsTabLayout;
        this.testsTabFl = testsTabFl;
        this.testsTl = testsTl;
        this.testsVp = testsVp;
    }
}
