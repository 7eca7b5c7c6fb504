/*
 * Declares the fields of a refreshable list screen: three included-layout bindings for network,
 * error and progress states, a SwipeRefreshLayout and a RecyclerView. The constructor stores each
 * one after the ViewDataBinding super call. The fields are final, so the same child bindings serve
 * the binding's whole life.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class TbSelectBaseBinding extends ViewDataBinding {
  public final EmptyStateBinding networkState;

  public final RetryLayoutBinding errorState;

  public final ProgressBinding progressState;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView selectRecycler;

  protected TbSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding networkState, RetryLayoutBinding errorState, ProgressBinding progressState,
      SwipeRefreshLayout refreshLayout, RecyclerView selectRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkState = networkState;
    this.errorState = errorState;
    this.progressState = progressState;
    this.refreshLayout = refreshLayout;
    this.selectRecycler = selectRecycler;
  }
}
