package app.livechat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.chat.ChatItemViewModel;

/**
 * Views of one plain live chat line (layouts item_chat_text and item_chat_admin_text): the
 * sender's avatar and the line's text, and the chat item that the line shows.
 */
public abstract class ChatUserBinding extends ViewDataBinding {
    public final ImageView userIcon;
    public final TextView chatTV;

    protected ChatItemViewModel mUser;

    protected ChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView userIcon, TextView chatTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userIcon = userIcon;
        this.chatTV = chatTV;
    }

    public abstract void setUser(ChatItemViewModel user);

    public ChatItemViewModel getUser() {
        return mUser;
    }
}
