/*
 * Keeps final references to a header view and a RecyclerView. A subclass constructor supplies both
 * once, along with the root view and the observable field count for the parent binding class.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmiHowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView listRv;

  protected EmiHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RecyclerView listRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.listRv = listRv;
  }
}
