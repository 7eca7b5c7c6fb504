/*
 * Abstract view binding that keeps one RecyclerView as the public final recyclerView field, set
 * once by a subclass constructor such as SelectionsBindingImpl's.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionsRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected SelectionsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
