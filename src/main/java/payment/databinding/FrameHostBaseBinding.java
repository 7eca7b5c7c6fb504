/*
 * Base binding that holds one FrameLayout, fragmentContainer. Subclasses set it once through the
 * protected constructor, along with the root and the local field count.
 */
package payment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBaseBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  protected FrameHostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
