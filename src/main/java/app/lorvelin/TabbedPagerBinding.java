/*
 * Abstract binding base holding a TabLayout, a ViewPager2 and a ComposeView, each stored from
 * constructor arguments, with localFieldCount forwarded to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    /**
     * First in the argument list, though TabbedPagerDataBinding takes it from the highest slot, 3.
     */
    public final androidx.compose.ui.platform.ComposeView customerGluEntryPoint;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected TabbedPagerBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.compose.ui.platform.ComposeView customerGluEntryPoint, com.google.android.material.tabs.TabLayout tabs, androidx.viewpager2.widget.ViewPager2 viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.customerGluEntryPoint = customerGluEntryPoint;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
