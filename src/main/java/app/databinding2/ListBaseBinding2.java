/*
 * Abstract binding base with a single public final RecyclerView field, which a subclass provides
 * once through the protected constructor along with the ViewDataBinding arguments.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
