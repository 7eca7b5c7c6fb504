/*
 * Holds the public views of a tabbed card: the scroll host, the TabLayout, the ViewPager2 and the
 * CardView root. Each is assigned once in the constructor, which otherwise only forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class TabsBaseBinding extends ViewDataBinding {

    public final NestedScrollableHost host;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    /**
     * GridCardBinding passes its layout root here.
     */
    public final CardView card;

    protected TabsBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollableHost host,
        TabLayout tabs, ViewPager2 pager, CardView card) {
        super(bindingComponent, root, localFieldCount);
        this.host = host;
        this.tabs = tabs;
        this.pager = pager;
        this.card = card;
    }

}
