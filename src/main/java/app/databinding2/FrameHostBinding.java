/*
 * Base binding holding a single FrameLayout; subclasses locate it in their layout and pass it in
 * with the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBinding extends ViewDataBinding {
  

  // views/data
  public final FrameLayout frameLayout;
  protected FrameHostBinding(final Object bindingComponent, View root, int localFieldCount
 , FrameLayout frameLayout
) {
    super(bindingComponent, root, localFieldCount);

 this.frameLayout = frameLayout;
  

  }
}
