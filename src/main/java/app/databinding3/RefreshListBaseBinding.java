/*
 * Abstract binding exposing a LinearLayout container and a SwipeRefreshLayout; the constructor
 * passes the component, root and local field count to ViewDataBinding and keeps both views in
 * final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final SwipeRefreshLayout refreshLayout;

  protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
  }
}
