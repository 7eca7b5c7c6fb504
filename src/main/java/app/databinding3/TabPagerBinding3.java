/*
 * Abstract data binding for a tab screen with a TabLayout named dorvaTroTl, a ViewPager2 named
 * dorvaTroVp, a FrameLayout container and an anchor view. It only holds these views, which a
 * concrete subclass passes to the constructor in this order.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    protected TabPagerBinding3(Object bindingComponent, View root, int localFieldCount, View anchor, FrameLayout container, TabLayout dorvaTroTl, ViewPager2 dorvaTroVp) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.container = container;
        this.dorvaTroTl = dorvaTroTl;
        this.dorvaTroVp = dorvaTroVp;
    }
  @NonNull
    public final View anchor;
  @NonNull
    public final FrameLayout container;
  @NonNull
    public final TabLayout dorvaTroTl;
  @NonNull
    public final ViewPager2 dorvaTroVp;
}
