/*
 * Holds a RecyclerView and a YouTubePlayerView from the androidyoutubeplayer library, both passed
 * once by a subclass through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class YouTubePlayerBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * Typed as the library's own player view, so its player methods are reachable without a cast.
     */
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView playerView;

    protected YouTubePlayerBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.playerView = playerView;
    }
}
