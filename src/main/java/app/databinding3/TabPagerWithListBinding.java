/*
 * Abstract data binding for a screen grouped under a ConstraintLayout. It has a TabLayout over a
 * ViewPager2, a nested SearchToolbarBinding, a nested AbstractTitleSubtitleBinding for an empty
 * message, a FrameLayout list holder and an anchor view.
 */
package app.databinding3;

import study.databinding.AbstractTitleSubtitleBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public abstract class TabPagerWithListBinding extends ViewDataBinding {
    /**
     * Two of the arguments are child bindings rather than views. This constructor only stores them
     * and does not register them as contained bindings, so any such wiring falls to the concrete
     * subclass.
     */
    protected TabPagerWithListBinding(Object bindingComponent, View root, int localFieldCount, View anchor, AbstractTitleSubtitleBinding emptyMessage, ConstraintLayout constraintLayout6, FrameLayout listHolder, TabLayout tabs, ViewPager2 pager, SearchToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.emptyMessage = emptyMessage;
        this.constraintLayout6 = constraintLayout6;
        this.listHolder = listHolder;
        this.tabs = tabs;
        this.pager = pager;
        this.toolbar = toolbar;
    }
  @NonNull
    public final View anchor;
  @NonNull
    public final AbstractTitleSubtitleBinding emptyMessage;
  @NonNull
    public final ConstraintLayout constraintLayout6;
  @NonNull
    public final FrameLayout listHolder;
  @NonNull
    public final TabLayout tabs;
  @NonNull
    public final ViewPager2 pager;
  @NonNull
    public final SearchToolbarBinding toolbar;
}
