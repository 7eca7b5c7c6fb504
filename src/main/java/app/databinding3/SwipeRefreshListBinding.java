/*
 * Keeps a header view, a RecyclerView and the SwipeRefreshLayout around it, each assigned once
 * after ViewDataBinding is initialised.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {

  public final View headerView;
  public final RecyclerView recyclerView;
  /**
   * SwipeRefreshLayout comes from the AndroidX swiperefreshlayout library, so the layout must use
   * that class for this view.
   */
  public final SwipeRefreshLayout swipeRefresh;
  protected SwipeRefreshListBinding(Object bindingComponent, View root, int localFieldCount,
      View headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);

    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

     }
