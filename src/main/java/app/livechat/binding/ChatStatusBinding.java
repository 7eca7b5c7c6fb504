/*
 * Holds four final view fields set once by the constructor; ChatItemBinding2 fills them from its
 * mapped slots 1 to 4.
 */
package app.livechat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Live chat row of an emoji reaction: the sender's avatar, the emoji image and its text.
 */
public abstract class ChatStatusBinding extends ViewDataBinding {
    public final ImageView chatEmojiIv;
    public final TextView chatTV;
    public final ConstraintLayout emojiViewRoot;
    public final ImageView userIV;

    /**
     * Parameter order must match the subclass's casts: chatEmojiIv, chatTV, emojiViewRoot, then
     * userIV.
     */
    protected ChatStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView chatEmojiIv, TextView chatTV, ConstraintLayout emojiViewRoot, ImageView userIV) {
        super(bindingComponent, root, localFieldCount);
        this.chatEmojiIv = chatEmojiIv;
        this.chatTV = chatTV;
        this.emojiViewRoot = emojiViewRoot;
        this.userIV = userIV;
    }
}
