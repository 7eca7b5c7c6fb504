/*
 * Keeps final references to a screen's root layout, a shimmer placeholder view with its included
 * placeholder binding, a RecyclerView and one further view. The protected constructor forwards the
 * binding component, root and local field count to ViewDataBinding and then stores each argument.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractGalveVanBinding extends ViewDataBinding {

  @NonNull
  public final View includeView;

  /**
   * A nested binding rather than a view; the subclass registers it as contained so that rebinding
   * reaches it.
   */
  @NonNull
  public final ShimmerGalveVanFragmentBinding shimmerTabFragment;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected AbstractGalveVanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeView, ShimmerGalveVanFragmentBinding shimmerTabFragment,
      ConstraintLayout rootLayout, RecyclerView tabRecyclerView, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.shimmerTabFragment = shimmerTabFragment;
    this.rootLayout = rootLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}
