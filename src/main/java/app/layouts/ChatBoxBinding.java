/*
 * Binds a chat input layout. The public constructor walks the root view once with mapBindings into
 * a four-slot array, with the root at slot 0 and three id-mapped views at slots 1 to 3. The
 * private constructor then hands those views to ChatInputBindingBase, clears the root's tag and
 * schedules a first rebind. With no variables, no observed fields and no nested bindings, a rebind
 * only clears the dirty flags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ChatBoxBinding extends ChatInputBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these three ids are looked up, so a view whose id is not listed here gets no slot
        // and no field.
        sViewsWithIds = new SparseIntArray();
        // The base parameter order differs from these slots: slot 3 is the send icon, slot 1 the
        // input and slot 2 the attach icon.
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.chatMsgEt, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.appCompatImageView, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.sendChatIv, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChatBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 is the highest slot used (3) plus one, so the mapper has room to store slot
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                );
        // Slot 0 is always the root passed in, and a root that is not a ConstraintLayout fails
        // this cast with ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zero local fields are passed to super, so the single rebind-all bit is bit 0,
                // value 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
