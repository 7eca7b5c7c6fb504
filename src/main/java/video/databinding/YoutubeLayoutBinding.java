/*
 * Abstract binding exposing a close icon, a RelativeLayout root and a YouTubePlayerView from a
 * layout; subclasses decide which inflated views fill each field.
 */
package video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class YoutubeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  protected YoutubeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, RelativeLayout root, YouTubePlayerView youTubePlayerView) {
    // Arguments are stored as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.root = root;
    this.youTubePlayerView = youTubePlayerView;
  }
}
