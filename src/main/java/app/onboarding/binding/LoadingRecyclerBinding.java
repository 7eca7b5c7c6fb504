/*
 * Keeps final references to an included view and a RecyclerView. A subclass constructor hands both
 * in once, along with the binding component, root and field count for ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View includedView;

  @NonNull
  public final RecyclerView onboardingRv;

  protected LoadingRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includedView, RecyclerView onboardingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedView = includedView;
    this.onboardingRv = onboardingRv;
  }
}
