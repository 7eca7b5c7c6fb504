/*
 * Binds a layout whose root ConstraintLayout forwards taps to a listener. Construction maps the
 * root, creates one click listener with source id 1 and schedules a first bind. On a full rebind,
 * executeBindings sets that listener on the root. When the root is tapped, onItemClick calls
 * onLearningPassClickListener on whatever listener is current. setListener and setVariable store
 * the listener, and the tap reads it at click time, so changing it needs no view update.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import app.valtara.BR;

public class LearningPassClickBinding extends LearningPassBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback1;

    public LearningPassClickBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of 1 and no include or id tables, mapBindings returns an array that holds
        // only the root, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LearningPassClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings, seeing bit
        // 0x2, has a non-null listener to attach.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setListener(com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardLearningPassListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the listener change, but executeBindings tests only 0x2, so this
            // rebind just clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardLearningPassListener listener = this.mListener;
        boolean listenerOnLearningPassClickListenerJavaLangObjectNull;
        // With a null listener a tap does nothing; sourceId and the clicked view are not used.
        listenerOnLearningPassClickListenerJavaLangObjectNull = (listener) != (null);
        if (listenerOnLearningPassClickListenerJavaLangObjectNull) {
            listener.onLearningPassClickListener();
        }
    }
    // dirty flag: 0x1L listener changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardLearningPassListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
