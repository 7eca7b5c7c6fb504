/*
 * Holds a transactions screen's views: a loading view typed as plain View, an included empty-state
 * binding, the root constraint layout, a pull-to-refresh container and the list. A subclass
 * supplies them through the protected constructor. noTransactionsInclude is a binding object, not
 * a view, so callers reach its views through it.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TransactionsBaseBinding extends ViewDataBinding {
  @NonNull
  public final View includeLoading;

  @NonNull
  public final EmptyStatusBindingBase noTransactionsInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView transactionsRecycler;

  protected TransactionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeLoading, EmptyStatusBindingBase noTransactionsInclude,
      ConstraintLayout rootLayout, SwipeRefreshLayout pullToRefresh,
      RecyclerView transactionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoading = includeLoading;
    this.noTransactionsInclude = noTransactionsInclude;
    this.rootLayout = rootLayout;
    this.pullToRefresh = pullToRefresh;
    this.transactionsRecycler = transactionsRecycler;
  }
}
