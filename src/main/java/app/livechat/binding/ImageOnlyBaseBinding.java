package app.livechat.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one cell of the live chat's emoji picker (layout item_emoji): the emoji image.
 */
public abstract class ImageOnlyBaseBinding extends ViewDataBinding {
    public final ImageView emojiIv;

    protected ImageOnlyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView emojiIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiIv = emojiIv;
    }
}
