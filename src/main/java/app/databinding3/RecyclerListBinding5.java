/*
 * Holds a RecyclerView and a divider view, each assigned once after the ViewDataBinding
 * constructor runs.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {

  public final RecyclerView list;
  /**
   * Typed as plain View, so any widget is accepted as the divider.
   */
  public final View divider;
  protected RecyclerListBinding5(Object bindingComponent, View root, int localFieldCount, RecyclerView list,
      View divider) {
    super(bindingComponent, root, localFieldCount);

    this.list = list;
    this.divider = divider;
  }

     }
