/*
 * Binds item_chat_admin_text with the same slot layout as the plain chat line: root at 0,
 * user_icon at 1 and chat_tv at 2, passed to ChatUserBinding in that order. setUser keeps the item
 * in mUser, ORs bit 0x1 into the flags and asks for a rebind. executeBindings resets the flags to
 * 0 and sets nothing on the views, so the avatar and text are not driven by this binding.
 */
package app.livechat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.chat.ChatItemViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_chat_admin_text: the views of ChatUserBinding in its order; the chat item is set through setUser.
 */
public class ChatUserBindingImpl extends ChatUserBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.chat_tv, 2);
    }

    /**
     * -1 sets all 64 bits; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ChatUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChatUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(ChatItemViewModel user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including the user's, so the item can only be set through
        // setUser.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
