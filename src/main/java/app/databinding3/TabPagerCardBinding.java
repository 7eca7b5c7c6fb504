/*
 * Abstract binding for a tabbed card: a TabLayout, a ViewPager2, a MaterialCardView and a
 * LinearLayout container, assigned once by the protected constructor; linking tabs to pager pages
 * is left to the code holding the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerCardBinding extends ViewDataBinding {
    
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final MaterialCardView card;
    public final LinearLayout container;
    
    protected TabPagerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager, MaterialCardView card, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.card = card;
        this.container = container;
    }
    
}
