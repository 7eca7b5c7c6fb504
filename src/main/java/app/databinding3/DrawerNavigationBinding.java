/*
 * Abstract holder for a drawer screen. The protected constructor forwards its first three
 * arguments to the library constructor and keeps the drawer, the navigation view, the content
 * layout and two nested bindings in public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerNavigationBinding extends ViewDataBinding {

	public final DrawerLayout drawerLayout;
	public final ListItemBinding appBar;
	public final NavigationView navigationView;
	public final RelativeLayout contentLayout;
	public final ToolbarLayoutBinding headerBinding;

	/**
	 * The parameter named layout is stored in contentLayout.
	 */
	protected DrawerNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, ListItemBinding appBar,
			NavigationView navigationView, RelativeLayout layout, ToolbarLayoutBinding headerBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.drawerLayout = drawerLayout;
		this.appBar = appBar;
		this.navigationView = navigationView;
		this.contentLayout = layout;
		this.headerBinding = headerBinding;
	}
}
