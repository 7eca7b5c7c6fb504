/*
 * Exposes a tab strip, a page pager and a loading view as public final fields, filled once by the
 * subclass constructor from its mapped view array.
 */
package study.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ChapterTabsBinding extends ViewDataBinding {
    public final TabLayout gartaRexLayout;
    public final ViewPager2 chapterViewPager;
    public final View loadingItems;

    /**
     * Stores the view arguments unchanged after passing the local field count to the base class.
     */
    protected ChapterTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout gartaRexLayout, ViewPager2 chapterViewPager, View loadingItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gartaRexLayout = gartaRexLayout;
        this.chapterViewPager = chapterViewPager;
        this.loadingItems = loadingItems;
    }

}
