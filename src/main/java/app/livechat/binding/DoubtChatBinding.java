/*
 * Holds the six views of a doubt row as final fields set once; DoubtChatBindingImpl fills them
 * from its mapped slots 1 to 6.
 */
package app.livechat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Live chat row of a doubt: the sender's avatar and name, the doubt text and its image preview.
 */
public abstract class DoubtChatBinding extends ViewDataBinding {
    public final TextView doubtChatText;
    public final ImageView imgDoubtPreview;
    public final ImageView userIV;
    public final TextView userNameText;
    public final View cardImage;
    public final TextView goOfflineText;

    /**
     * cardImage is typed as plain View, so any view class in the layout fits; parameter order must
     * match the subclass's casts.
     */
    protected DoubtChatBinding(Object bindingComponent, View root, int localFieldCount, TextView doubtChatText, ImageView imgDoubtPreview, ImageView userIV, TextView userNameText, View cardImage, TextView goOfflineText) {
        super(bindingComponent, root, localFieldCount);
        this.doubtChatText = doubtChatText;
        this.imgDoubtPreview = imgDoubtPreview;
        this.userIV = userIV;
        this.userNameText = userNameText;
        this.cardImage = cardImage;
        this.goOfflineText = goOfflineText;

    }
}
