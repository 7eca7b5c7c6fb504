package pass.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holder for the pass price tab layout that the pass container includes; no view of it is
 * read through the binding.
 */
public abstract class PassPriceTabLayoutBinding extends ViewDataBinding {

  protected PassPriceTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
