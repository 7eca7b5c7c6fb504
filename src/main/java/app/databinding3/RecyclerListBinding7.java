/*
 * Abstract holder for a layout with a single RecyclerView; the constructor forwards the binding
 * component, root and field count to ViewDataBinding and stores the list.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
