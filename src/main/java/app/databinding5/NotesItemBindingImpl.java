/*
 * Finds nine views of a notes row, installs one click callback on itemLayout during a full
 * refresh, and reads the module and listener from their fields when a tap arrives. The setters
 * mark bits 0x1 and 0x2 and request a rebind, though executeBindings acts only on bit 0x4. Every
 * access to the dirty flags holds the binding's own lock.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

/**
 * Routes row taps through an IndexedClickListener with source id 1 to the listener, together with the
 * current module.
 */
public class NotesItemBindingImpl extends NotesItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 8. Slot 0 is the root and slot 1 is itemLayout, both found by layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_iv, 2);
        sViewsWithIds.put(R.id.notes_title_tv, 3);
        sViewsWithIds.put(R.id.notes_date_tv, 4);
        sViewsWithIds.put(R.id.seen_iv, 5);
        sViewsWithIds.put(R.id.type_text, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
        sViewsWithIds.put(R.id.overlay_view, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public NotesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: two tagged views plus seven views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order. For example, bottomDivider is the first
        // argument but comes from slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // The lookup tags of the two tag-found views are no longer needed after mapping, so they
        // are cleared.
        this.itemLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback exists before invalidateAll, so the first pass has something to install.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, which the field initializer set right
                // after the super call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 or 0x2, which executeBindings ignores,
            // until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModule(SelvoLiaModuleBundle Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @Override
    public void setListener(ModuleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After setModule alone, dirtyFlags is 0x1 and this branch is skipped. The new module is
        // still used, because onItemClick reads the field.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle module = this.mModule;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        ModuleClickListener listener = this.mListener;

        // The tap is dropped when no listener is set. A null module is forwarded unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onModuleClicked(module);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable is not part of this layout. A
        // wrong-typed value for a known id throws ClassCastException.
        if (BR.module == variableId) {
            setModule((SelvoLiaModuleBundle) variable);
            return true;
        }
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists that could report a change.
        return false;
    }
}
