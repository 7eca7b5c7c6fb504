/*
 * Binds an unpurchased module row to a bundle and an UnpurchasedItemClickListener; a tap on
 * itemLayout reports the current bundle through onBundleBound. mapBindings fills the slot array,
 * in which slots 0 and 1 have no id entry, and every slot is handed up to
 * UnpurchasedModuleListItemBinding in its parameter order. Setters store their value, raise bit 1
 * or 2 and request a rebind. executeBindings does its one job, attaching the click listener, only
 * when the full-invalidate bit 0x4 is set.
 */
package app.databinding5;

import app.listener.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

public class UnpurchasedModuleItemBinding3 extends UnpurchasedModuleListItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings and must match the constructor casts, 14
        // slots in all.
        sViewsWithIds.put(R.id.item_cl, 2);
        // For example, R.id.reminder_iv is slot 9, cast to ImageView in the constructor.
        // R.id.download_state_view is slot 13, the last index, cast to LinearLayout.
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.live_course_title_tv, 4);
        sViewsWithIds.put(R.id.module_tag, 5);
        sViewsWithIds.put(R.id.live_tag, 6);
        sViewsWithIds.put(R.id.live_course_date_tv, 7);
        sViewsWithIds.put(R.id.reschedule_tv, 8);
        sViewsWithIds.put(R.id.reminder_iv, 9);
        sViewsWithIds.put(R.id.barrier1, 10);
        sViewsWithIds.put(R.id.demo_tag_tv, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
        sViewsWithIds.put(R.id.download_state_view, 13);
    }

    /**
     * Created once in the constructor with this binding as its handler and id 1.
     */
    private final android.view.View.OnClickListener mClickListener;

    /**
     * Bit 1 marks a module change, bit 2 a listener change and bit 4 a full invalidate. -1L covers
     * all of them until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public UnpurchasedModuleItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(UnpurchasedItemClickListener argListener) {
        // Stored before the bit is raised and the rebind requested, so the rebind sees the new
        // listener.
        this.mListener = argListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setModule(UnpurchasedCourseModuleListBundle argModule) {
        this.mModule = argModule;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        UnpurchasedItemClickListener listener = this.mListener;
        UnpurchasedCourseModuleListBundle module = this.mModule;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onBundleBound(module);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener goes on itemLayout, not rootLayout. Bits 1 and 2 are consumed here with no
        // view change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mClickListener); 
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x4, the one bit executeBindings reads.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private UnpurchasedModuleItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order: slot 0 first, then slot 10 as the
        // Barrier, slot 12, slot 11, and slot 1 as a LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags on both layouts before setRootTag marks root with this binding.
        this.rootLayout.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new IndexedClickListener(this, 1);
        // Comes after mClickListener is created, so the requested rebind has a listener to attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.listener or BR.module returns false. A value of the wrong type
        // throws ClassCastException on the cast.
        if (BR.listener == variableId) {
            setListener((UnpurchasedItemClickListener) variable);
            return true;
        }
        if (BR.module == variableId) {
            setModule((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
