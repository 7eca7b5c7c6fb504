/*
 * Base binding whose only field is one included TestPassCardBinding. It is set once through the
 * protected constructor and exposed as includedLayout.
 */
package payment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleIncludeBaseBinding extends ViewDataBinding {
  public final TestPassCardBinding includedLayout;

  protected SingleIncludeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TestPassCardBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
  }
}
