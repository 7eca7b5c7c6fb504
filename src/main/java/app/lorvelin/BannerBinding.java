/*
 * Holds typed references to a banner layout's image view and its Compose host so callers reach
 * them without lookups; a subclass finds the views and passes them in.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ComposeView composeHost;

    /**
     * Stores the views exactly as given; no null check is made here.
     */
    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, ComposeView composeHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.composeHost = composeHost;
    }
}
