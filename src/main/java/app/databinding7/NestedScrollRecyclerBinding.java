/*
 * Abstract binding base holding a RecyclerView, a LinearLayout container and a
 * NestedScrollableHost as public final fields, assigned from the protected constructor's arguments
 * in that order; subclasses choose which layout view fills each field.
 */
package app.databinding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedScrollRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final NestedScrollableHost nestedScrollHost;

  protected NestedScrollRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LinearLayout container,
      NestedScrollableHost nestedScrollHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.nestedScrollHost = nestedScrollHost;
  }
}
