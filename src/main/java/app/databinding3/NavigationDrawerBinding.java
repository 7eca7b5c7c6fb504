/*
 * Exposes a drawer screen's views and two included bindings as public final fields, which a
 * subclass fills once through the protected constructor. This class adds no binding logic of its
 * own.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NavigationDrawerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarBinding appBarLayout;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final ListItemBinding navigationContent;

  @NonNull
  public final com.google.android.material.navigation.NavigationView navigationView;

  /**
   * Subclasses must pass arguments in this parameter order, which differs from the field
   * declaration order: headerLayout comes last here.
   */
  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBarLayout,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      ListItemBinding navigationContent,
      com.google.android.material.navigation.NavigationView navigationView,
      android.widget.RelativeLayout headerLayout) {
    // _localFieldCount sizes the base class's table of observed fields, so it must match the
    // number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.navigationContent = navigationContent;
    this.navigationView = navigationView;
    this.headerLayout = headerLayout;
  }
}
