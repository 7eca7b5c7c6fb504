/*
 * Holds final references to a RecyclerView and a ShimmerFrameLayout, which a subclass constructor
 * sets once.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class OnboardingRecyclerBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The parent receives the component, root and field count first, and then the two views are
   * stored in the order recyclerView, shimmerLayout.
   */
  protected OnboardingRecyclerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}
