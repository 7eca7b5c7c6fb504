/*
 * Binds a purchased live-module row and routes taps on its item layout to a ModuleClickListener.
 * setListener and setBundle store their values, mark a dirty bit and request a rebind, and
 * setVariable reaches both by BR id. The clickListener, an IndexedClickListener built with this
 * binding and source id 1, calls back into onItemClick, which reads the bundle and listener
 * current at tap time. executeBindings only attaches that click listener, and only when the
 * full-rebind bit is set.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import app.valtara.BR;
import app.course.listener.ModuleClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public class PurchasedLiveModuleBinding extends LiveModuleBaseBinding implements IndexedClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds;
    /**
     * Built once in the constructor and reused, so attaching it again on each full rebind creates
     * no new objects.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 1 marks the bundle, bit 8 the listener and bit 16 a full rebind; starting at -1 sets
     * every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PurchasedLiveModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    @Override
    public void setListener(@Nullable ModuleClickListener ModuleClickListener) {
        mListener = ModuleClickListener;
        synchronized(this) {
            // Only bit 8 is ORed in, so executeBindings, which checks bit 16, does not re-attach
            // the click listener; the new listener still takes effect because onItemClick reads
            // mListener at tap time.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setBundle(@Nullable SelvoLiaModuleBundle SelvoLiaModuleBundle) {
        mBundle = SelvoLiaModuleBundle;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.bundle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during the
            // rebind sets fresh bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The click listener is only attached on a full rebind
        if ((dirtyFlags & 16L) != 0L) {
            itemCl.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reading each field once keeps the null check and the call on the same listener even if a
        // setter runs meanwhile; the bundle is passed on as is, even when null.
        SelvoLiaModuleBundle currentBundle = mBundle;
        ModuleClickListener currentListener = mListener;
        boolean hasListener = currentListener != null;
        if (hasListener) {
            currentListener.onModuleClicked(currentBundle);
        }

    }

    private PurchasedLiveModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (Barrier)bindings[10], (View)bindings[13], (ImageView)bindings[2], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (TextView)bindings[3], (LinearLayout)bindings[12], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[8], (ImageView)bindings[11]);
        this.rootLayout.setTag(null);
        this.itemCl.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll so the full rebind it schedules finds a listener to set on
        // itemCl.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView7, 2);
        viewsWithIds.put(R.id.lesson_name_tv, 3);
        viewsWithIds.put(R.id.module_tag_live_red_border, 4);
        viewsWithIds.put(R.id.module_tag_live_grey_border, 5);
        viewsWithIds.put(R.id.live_tag, 6);
        viewsWithIds.put(R.id.module_cont_time_tv, 7);
        viewsWithIds.put(R.id.reschedule_tv, 8);
        viewsWithIds.put(R.id.module_list_reschedule_tv, 9);
        viewsWithIds.put(R.id.barrier1, 10);
        viewsWithIds.put(R.id.seen_iv, 11);
        viewsWithIds.put(R.id.lessonsRoot, 12);
        viewsWithIds.put(R.id.bottom_divider, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.bundle == variableId) {
            setBundle((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
