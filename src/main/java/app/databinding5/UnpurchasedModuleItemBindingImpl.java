/*
 * Binds an unpurchased module row to a module bundle. The constructor maps thirteen slots: slots 2
 * to 12 come from ids, and slots 0 and 1 are cast to the root and the item layout. It passes them
 * to the parent, clears both layouts' tags and creates one indexed click callback. invalidateAll
 * sets bit 0x4, so the first rebind attaches that callback to the item layout. A click forwards
 * the current module to the listener field. setModule sets bit 0x1, which the rebind clears
 * without changing any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class UnpurchasedModuleItemBindingImpl extends UnpurchasedModuleItemBinding2 implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids cover slots 2 to 12. Slot 0 (the root layout) and slot 1 (the clickable item
        // layout) are not listed.
        sViewsWithIds.put(R.id.item_cl, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.doubt_class_title_tv, 4);
        sViewsWithIds.put(R.id.module_tag, 5);
        sViewsWithIds.put(R.id.live_tag, 6);
        sViewsWithIds.put(R.id.doubt_class_date_tv, 7);
        sViewsWithIds.put(R.id.doubt_class_reshedule_date_tv, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.demo_tag_tv, 10);
        sViewsWithIds.put(R.id.reminder_iv, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
    }

    /**
     * Bit 0x1 marks that the module was set and 0x4 a full invalidation. The initial -1 keeps all
     * bits set until the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final View.OnClickListener mCallback;

    public UnpurchasedModuleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the highest mapped slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UnpurchasedModuleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Barrier) bindings[9]
                , (View) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[11]
        );
        this.rootLayout.setTag(null);
        // Both tags are cleared, then the root is tagged with this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first rebind has a callback to attach. The index 1
        // is passed back to onItemClick, which ignores it.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModule(@Nullable UnpurchasedCourseModuleListBundle module) {
        // The click path reads mModule directly, so a new module reaches the listener on the next
        // click even before the scheduled rebind runs.
        this.mModule = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unpurchasedModule);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Both fields are read into locals, so the null check and the call use one listener even
        // if a setter runs meanwhile. With no listener the click is ignored, but a null module is
        // still passed on.
        UnpurchasedItemClickListener listener = this.listener;
        UnpurchasedCourseModuleListBundle module = this.mModule;
        if (listener != null) {
            listener.onBundleBound(module);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and resets the flags under the lock, so a setModule during the pass
            // keeps its bit for the next pass. After construction dirtyFlags is 0x4 and the
            // callback is attached. A later setModule alone gives 0x1 and leaves the click
            // listener as it was.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click callback is attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so after a module change this stays true until the scheduled
            // rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing changes as a result,
            // since the rebind acts only on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one id is accepted; any other returns false. An object of the wrong type
        // throws ClassCastException at the cast.
        if (BR.module == variableId) {
            setModule((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }
}
