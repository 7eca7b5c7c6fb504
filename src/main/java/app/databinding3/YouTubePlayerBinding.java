/*
 * Abstract data binding for a layout holding a YouTubePlayerView inside a ConstraintLayout. It
 * only stores both views, which a concrete subclass finds in the inflated layout and passes to the
 * constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

public abstract class YouTubePlayerBinding extends ViewDataBinding {
    protected YouTubePlayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout2, YouTubePlayerView youtubePlayer) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.youtubePlayer = youtubePlayer;
    }
  @NonNull
    public final ConstraintLayout constraintLayout2;
  @NonNull
    public final YouTubePlayerView youtubePlayer;
}
