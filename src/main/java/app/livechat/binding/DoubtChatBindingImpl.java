/*
 * Builds the doubt row binding: mapBindings gathers the root and the six ids in viewsWithIds into
 * a seven-slot array. The private constructor casts slots 1 to 6 into DoubtChatBinding's
 * parameters in order. There are no variables or observed fields, so the dirty flag just cycles
 * from 1 after invalidateAll to 0 after executeBindings.
 */
package app.livechat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_chat_doubt_view: the root in slot 0, then each view of viewsWithIds; no variables.
 */
public class DoubtChatBindingImpl extends DoubtChatBinding {

    /**
     * null means the layout includes no other binding layouts.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.doubt_chat_text, 1);
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.img_doubt_preview, 2);
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.user_iv, 3);
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.user_name_text, 4);
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.card_image, 5);
        viewsWithIds.put(com.dornerio.tbapp.livechat_module.R.id.go_offline_text, 6);
    }

    private final View rootView;

    private long dirtyFlags = -1;

    public DoubtChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six mapped ids; it must grow with viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private DoubtChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[6]);

        // Keeps the root from slot 0, clears its plain tag and links it to this binding through
        // setRootTag.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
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
            // Read under the same lock the writers take, so a flag set on another thread is seen.
            return dirtyFlags != 0;
        }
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
