/*
 * Holds the single RecyclerView of a layout as a final field, set after the ViewDataBinding
 * constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleRecyclerBinding extends ViewDataBinding {

  public final RecyclerView list;
  protected SimpleRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView list) {
    super(bindingComponent, root, localFieldCount);

    this.list = list;
  }

     }
