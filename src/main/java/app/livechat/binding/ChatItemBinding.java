package app.livechat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one replayed chat message (layout chat_item): the sender's picture, the admin badge
 * and the message text.
 */
public abstract class ChatItemBinding extends ViewDataBinding {
    public final ImageView profileIV;
    public final ImageView adminIcon;
    public final TextView message;

    protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView profileIV, ImageView adminIcon, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileIV = profileIV;
        this.adminIcon = adminIcon;
        this.message = message;
    }
}
