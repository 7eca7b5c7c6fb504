/*
 * Finds fourteen views of the module row, puts one click callback on tagLayout, and sends each tap
 * with the current module to UnpurchasedItemClickListener.onBundleBound. The module and listener
 * setters record dirty bits and request a rebind. The only work executeBindings does is install
 * that callback on a full refresh. Dirty flags are read and written only while holding the
 * binding's monitor.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

public class DoubtClassModuleBindingImpl extends DoubtClassModuleBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 13. Slot 0 is rootLayout and slot 1 is tagLayout; both are found by
        // layout tag, not through this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_cl, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.doubt_class_title_tv, 4);
        sViewsWithIds.put(R.id.module_tag, 5);
        sViewsWithIds.put(R.id.live_tag, 6);
        sViewsWithIds.put(R.id.doubt_class_date_tv, 7);
        sViewsWithIds.put(R.id.reschedule_tv, 8);
        sViewsWithIds.put(R.id.reminder_iv, 9);
        sViewsWithIds.put(R.id.barrier1, 10);
        sViewsWithIds.put(R.id.demo_tag_tv, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
        sViewsWithIds.put(R.id.download_state_view, 13);
    }
    private final android.view.View.OnClickListener mCallback60;

    public DoubtClassModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the two tagged views plus twelve views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DoubtClassModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order. For example, barrier1
        // comes from slot 10 and itemLayout (R.id.item_cl) from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Both views that were found by tag have their lookup tags cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.tagLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first pass has a listener to
        // attach. Its source id 1 is never checked by onItemClick.
        mCallback60 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 outright, replacing the all-ones start value. Bits 0x1 and 0x2 belong
                // to the module and listener setters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 or 0x2, which executeBindings ignores,
            // until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModule(UnpurchasedCourseModuleListBundle Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.module, the id this variable is set through.
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    @Override
    public void setListener(UnpurchasedItemClickListener Listener) {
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
            // Copying and clearing in one locked step keeps bits set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Click wiring happens only on a full refresh. The listener is looked up when a tap
        // arrives, so a later setListener needs no rebind to take effect.
        if ((dirtyFlags & 0x4L) != 0) {
            // The clickable view is tagLayout (slot 1), not itemLayout.
            this.tagLayout.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle module = this.mModule;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        UnpurchasedItemClickListener listener = this.mListener;

        // A null listener drops the tap. A null module is still forwarded.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onBundleBound(module);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A known id with a wrong-typed value throws ClassCastException.
        if (BR.module == variableId) {
            setModule((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        if (BR.listener == variableId) {
            setListener((UnpurchasedItemClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }
}
