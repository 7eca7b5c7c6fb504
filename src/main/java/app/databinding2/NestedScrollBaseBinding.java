/*
 * Abstract data-binding base that holds a RecyclerView and the NestedScrollableHost around it. A
 * subclass constructor passes both in, and they are exposed as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedScrollBaseBinding extends ViewDataBinding {
  protected NestedScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollableHost host) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.host = host;
  }

  public final RecyclerView recyclerView;
  public final NestedScrollableHost host;
}
