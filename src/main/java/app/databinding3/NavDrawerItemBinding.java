/*
 * Abstract binding for the navigation drawer item layout. It exposes an icon, a RelativeLayout
 * field named root, and title and subtitle texts. Its static inflate methods build the binding
 * from R.layout.nav_drawer_item_layout.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

abstract public class NavDrawerItemBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    protected NavDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.RelativeLayout root
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * When attachToRoot is true the inflated item is added to root. In either case root supplies
     * the layout params.
     */
    public static NavDrawerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavDrawerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout's registered binding is a NavDrawerItemBinding subclass;
        // otherwise it throws ClassCastException.
        return ((NavDrawerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nav_drawer_item_layout, root, attachToRoot, bindingComponent));
    }
}
