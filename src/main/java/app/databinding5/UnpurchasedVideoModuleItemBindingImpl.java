/*
 * Binds a video module item row on top of UnpurchasedModuleBaseBinding. The table covers slots 2
 * to 11, including a demo tag and a download state view, and the tagged slot 1 and the root
 * complete the twelve slots. setListener and setBundle2 store values, set bits 2 and 1, and
 * rebind. A full pass (bit 4) attaches the click listener to detailsLayout, and clicks send
 * mBundle2 to mListener.onBundleBound.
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

public class UnpurchasedVideoModuleItemBindingImpl extends UnpurchasedModuleBaseBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built in the constructor and reattached only on full passes.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the bundle, bit 2 the listener, and bit 4 a full invalidation; the starting
     * value is -1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 1 has no id entry and is filled from a binding tag. Slots 10 and 11 hold
        // bottom_divider and download_state_view.
        sViewsWithIds.put(R.id.item_cl, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.video_class_title_tv, 4);
        sViewsWithIds.put(R.id.module_tag, 5);
        sViewsWithIds.put(R.id.video_class_date_tv, 6);
        sViewsWithIds.put(R.id.demo_tag_tv, 7);
        sViewsWithIds.put(R.id.type_text, 8);
        sViewsWithIds.put(R.id.reminder_iv, 9);
        sViewsWithIds.put(R.id.bottom_divider, 10);
        sViewsWithIds.put(R.id.download_state_view, 11);
    }

    public UnpurchasedVideoModuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(UnpurchasedItemClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // ORs in bit 2, so pending bits 1 and 4 remain set.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setBundle2(UnpurchasedCourseModuleListBundle bundle) {
        // Stores into mBundle2 and notifies under BR.bundle.
        this.mBundle2 = bundle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time. Without a listener the click is dropped, and a null
        // bundle is passed on unchanged.
        UnpurchasedItemClickListener listener2 = this.mListener;
        UnpurchasedCourseModuleListBundle bundle2 = this.mBundle2;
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
        // Only bit 4 attaches the listener. For example, setListener makes the flags 2, and 2 & 4
        // is 0, so detailsLayout keeps the callback from the earlier full pass.
        if ((dirtyFlags & 4) != 0) {
            this.detailsLayout.setOnClickListener(this.mCallback1);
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
            // Replaces the flags with 4, dropping bits 1 and 2, which executeBindings never reads.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private UnpurchasedVideoModuleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, demo_tag_tv at 7 is the third argument, and
        // download_state_view at 11 is passed last as a LinearLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[10], (TextView) bindings[7], (LinearLayout) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[5], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (LinearLayout) bindings[11]);
        this.rootLayout.setTag(null);
        this.detailsLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the pass that attaches it to detailsLayout.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the listener id is accepted here. The bundle reaches this binding only through
        // setBundle2.
        if (BR.listener == variableId) {
            setListener((UnpurchasedItemClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
