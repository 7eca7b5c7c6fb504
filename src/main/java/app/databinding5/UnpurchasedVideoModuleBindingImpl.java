/*
 * Binds an unpurchased video module row and forwards clicks. mapBindings fills ten slots: the
 * table covers 2 to 9, the root is slot 0, and clickableContainer is the tagged slot 1. setBundle
 * stores the bundle, sets bit 1 and rebinds. A full pass (bit 4) attaches the IndexedClickListener
 * to clickableContainer. onItemClick reads listener and mBundle at click time and calls
 * onBundleBound.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;
import app.unpurchased.viewholder.UnpurchasedItemClickListener;

public class UnpurchasedVideoModuleBindingImpl extends UnpurchasedVideoModuleBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and attached on each full pass.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the bundle and bit 4 a full invalidation. The starting value of -1 has all bits
     * set.
     */
    private long mDirtyFlags = -1;

    static {
        // There is no entry for slot 1. clickableContainer reaches it through its binding tag,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.item_cl, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.video_class_title_tv, 4);
        sViewsWithIds.put(R.id.module_tag, 5);
        sViewsWithIds.put(R.id.video_class_date_tv, 6);
        sViewsWithIds.put(R.id.type_text, 7);
        sViewsWithIds.put(R.id.reminder_iv, 8);
        sViewsWithIds.put(R.id.bottom_divider, 9);
    }

    public UnpurchasedVideoModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBundle(UnpurchasedCourseModuleListBundle bundle) {
        this.mBundle = bundle;
        synchronized (this) {
            // ORs in bit 1, keeping any pending bit 4. executeBindings does not act on bit 1
            // itself.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both values are read at click time, so the latest bundle set is the one passed. A null
        // listener skips the call, while a null bundle is passed on as null.
        UnpurchasedItemClickListener listener2 = this.listener;
        UnpurchasedCourseModuleListBundle bundle2 = this.mBundle;
        if ((listener2 != null ? 1 : 0) != 0) {
            listener2.onBundleBound(bundle2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 attaches the listener. After setBundle alone, the flags are 1, and 1 & 4 is
        // 0, so nothing is reattached.
        if ((dirtyFlags & 4) != 0) {
            this.clickableContainer.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, which drops a pending bit 1. Nothing is lost, because
            // executeBindings reads only bit 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private UnpurchasedVideoModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, reminder_iv at 8 becomes reminderIv, and
        // video_class_title_tv at 4 becomes videoClassTitleTv, which is passed last.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[9], (LinearLayout) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[5], (ImageView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4]);
        this.root.setTag(null);
        this.clickableContainer.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the pass that attaches it. Source id 1 is not
        // inspected by onItemClick.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the bundle id; every other id, including any listener id, returns
        // false.
        if (BR.bundle == variableId) {
            setBundle((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
