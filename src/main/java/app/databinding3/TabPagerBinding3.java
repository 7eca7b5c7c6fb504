package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    protected TabPagerBinding3(Object bindingComponent, View root, int localFieldCount, View anchor, FrameLayout container, TabLayout footer, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.container = container;
        this.footer = footer;
        this.pager = pager;
    }
  @NonNull
    public final View anchor;
  @NonNull
    public final FrameLayout container;
  @NonNull
    public final TabLayout footer;
  @NonNull
    public final ViewPager2 pager;
}
