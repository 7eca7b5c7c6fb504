/*
 * Abstract binding for the player dialog layout, exposing its close icon, fragment container and
 * LinearLayout player view, which subclasses pass in from the inflated layout.
 */
package video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.video_module.R;

public abstract class PlayerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FragmentContainerView exoPlayerFcv;

  @NonNull
  public final LinearLayout playerView;

  protected PlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, FragmentContainerView exoPlayerFcv, LinearLayout playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.exoPlayerFcv = exoPlayerFcv;
    this.playerView = playerView;
  }

  /**
   * Inflates simple_exo_player_dialog_fragment with no parent and uses component as the binding
   * component; the returned root is not attached to any parent.
   */
  @NonNull
  @Deprecated
  public static PlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerDialogBinding>inflateInternal(inflater, R.layout.simple_exo_player_dialog_fragment, null, false, component);
  }
}
