package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding holder for the pager layout that the tabbed pager includes; no view of it is read
 * through the binding.
 */
public abstract class PagerIncludeBinding extends ViewDataBinding {

  protected PagerIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
