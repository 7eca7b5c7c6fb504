/*
 * Holds the views of a tabbed section layout: text labels, several icons, a RecyclerView, a
 * TabLayout, a divider, and two included SingleViewBinding layouts. A subclass passes each one
 * once to the protected constructor, and they are exposed as public final fields.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class SectionTabsBinding extends ViewDataBinding {

    // views
    public final TextView titleText;


    public final ImageView iconStart;


    /**
     * An included layout's binding, not a View; reach its views through that binding's own fields.
     */
    public final SingleViewBinding startInclude;


    public final ImageView iconTop;


    public final TextView subtitleText;


    /**
     * Same type as startInclude, so the two are told apart only by their constructor position.
     */
    public final SingleViewBinding endInclude;


    public final ImageView iconEnd;


    public final TextView labelText;


    /**
     * Stored as given; any adapter or layout manager has to be set by the caller.
     */
    public final RecyclerView itemList;


    public final TabLayout tabLayout;


    public final ImageView iconExtra;


    public final TextView counterText;


    public final ImageView iconClose;


    public final TextView footerText;


    public final View dividerView;

    /**
     * Fifteen views are assigned in parameter order with no null checks; localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected SectionTabsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView iconStart
        , SingleViewBinding startInclude
        , ImageView iconTop
        , TextView subtitleText
        , SingleViewBinding endInclude
        , ImageView iconEnd
        , TextView labelText
        , RecyclerView itemList
        , TabLayout tabLayout
        , ImageView iconExtra
        , TextView counterText
        , ImageView iconClose
        , TextView footerText
        , View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconStart = iconStart;
        this.startInclude = startInclude;
        this.iconTop = iconTop;
        this.subtitleText = subtitleText;
        this.endInclude = endInclude;
        this.iconEnd = iconEnd;
        this.labelText = labelText;
        this.itemList = itemList;
        this.tabLayout = tabLayout;
        this.iconExtra = iconExtra;
        this.counterText = counterText;
        this.iconClose = iconClose;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }
}
