/*
 * Gives the onboarding tab screen typed fields for a close image, a tab strip and a pager. A
 * subclass passes the resolved views once through the constructor, which stores each unchanged
 * after forwarding the local field count.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class OnBoardingTabBinding extends ViewDataBinding {
    public final ImageView onBoardingClose;
    public final TabLayout onBoardingTab;
    public final ViewPager2 onBoardingViewPager;

    protected OnBoardingTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView onBoardingClose, TabLayout onBoardingTab
        , ViewPager2 onBoardingViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onBoardingClose = onBoardingClose;
        this.onBoardingTab = onBoardingTab;
        this.onBoardingViewPager = onBoardingViewPager;
    }

}
