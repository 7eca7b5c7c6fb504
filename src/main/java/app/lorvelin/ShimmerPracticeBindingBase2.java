/*
 * Holds the views of a practice list screen: a shimmer layout, a loader and an empty view typed
 * only as View, the parent RecyclerView, and a child binding of type ShimmerPracticeBindingBase.
 * This class only stores these references after ViewDataBinding is set up. A subclass maps the
 * views and drives the child binding, as SuperPurchasedPracticeBinding does.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerPracticeBindingBase2 extends ViewDataBinding {
  public final View emptyView;

  public final View includeLoader;

  public final ShimmerPracticeBindingBase practiceBinding;

  public final RecyclerView parentRecyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerPracticeBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, View includeLoader, ShimmerPracticeBindingBase practiceBinding,
      RecyclerView parentRecyclerView, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.includeLoader = includeLoader;
    this.practiceBinding = practiceBinding;
    this.parentRecyclerView = parentRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}
