/*
 * Binds the small otp_sent_to_all_message layout. mapBindings fills three slots (root, close
 * button and message text), and the constructor stores the two views in its own fields. It has no
 * variables or children, so a binding pass only clears dirtyFlags. The two OTP screen bindings in
 * this package hold it as an included child and drive its passes through executeBindingsOn.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.login.R;

/**
 * Banner telling that the OTP was sent on every channel, with a close button.
 * Binding of layout otp_sent_to_all_message: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class MessageDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // R.id.close_button feeds closeBtn, an ImageView, so that slot must hold an ImageView or
        // the cast in the constructor fails.
        viewsWithIds.put(R.id.close_button, 1);
        viewsWithIds.put(R.id.message_tv, 2);
    }

    public final ImageView closeBtn;
    public final TextView messageTv;

    private long dirtyFlags = -1;

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root in slot 0 and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeBtn = (ImageView) bindings[1];
        this.messageTv = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no children, the answer depends on the local flag alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
