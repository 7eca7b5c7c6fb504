/*
 * Binds the enroll buttons bar. mapBindings fills six slots, with the root LinearLayout at 0 and
 * five id-mapped views at 1 to 5. The private constructor hands five of them to
 * EnrollButtonsBindingBase, then clears the root's tag and schedules the first rebind. There are
 * no variables, no observed fields and no nested bindings, so a rebind only resets the dirty
 * flags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EnrollBottomBinding extends EnrollButtonsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read as a plain View, so a view of any type can carry this id.
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.include16, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.enroll_now_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.startButton, 3);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.start_demo_bt, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.chat_whatsapp_bt, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public EnrollBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EnrollBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names and ids do not line up. The base startButton receives slot 2 (id
        // enroll_now_tv), and startLayout receives slot 3, the LinearLayout with id startButton.
        // chatWhatsappButton comes from slot 5 and startDemoButton from slot 4.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zero local fields are passed to super, so the rebind-all flag is bit 0.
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
