/*
 * Holds an order-summary screen's views: a background frame, a loading view and a toolbar view,
 * both of the latter typed as plain View, and the list's RecyclerView. A subclass passes them to
 * the protected constructor, which stores them after ViewDataBinding is set up.
 */
package payment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderSummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView orderSummaryRecycler;

  @NonNull
  public final View toolbarView;

  protected OrderSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayout, View loadingView, RecyclerView orderSummaryRecycler,
      View toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.loadingView = loadingView;
    this.orderSummaryRecycler = orderSummaryRecycler;
    this.toolbarView = toolbarView;
  }
}
