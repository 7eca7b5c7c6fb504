/*
 * Abstract binding for an overlay layout, exposing its RelativeLayout root, a FrameLayout player
 * view and a progress bar; the constructor's videoOverLayPb parameter is stored as videoOverlayPb.
 */
package video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final ProgressBar videoOverlayPb;

  protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, FrameLayout playerView, ProgressBar videoOverLayPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.playerView = playerView;
    this.videoOverlayPb = videoOverLayPb;
  }
}
