/*
 * Keeps an onboarding screen's close ImageView, TabLayout and ViewPager2 in public final fields.
 * They are assigned once after ViewDataBinding gets the binding component, root and local field
 * count. Subclasses locate the views and pass them in this order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class OnBoardingBindingBase extends ViewDataBinding {
    public final ImageView closeButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    protected OnBoardingBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView closeButton, TabLayout tabLayout, ViewPager2 viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
