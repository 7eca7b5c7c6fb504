/*
 * Abstract binding whose one exposed view, playerView, is a LinearLayout; subclasses pass it in
 * from the inflated layout.
 */
package video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout playerView;

  protected LinearPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
