/*
 * Binds a purchased module row and forwards row clicks. mapBindings fills ten slots: the table
 * covers slots 2 to 9, and the root takes slot 0. The constructor wraps this object in an
 * IndexedClickListener, and a full binding pass attaches it to moduleContainer. On a click,
 * onItemClick reads the current listener and bundle and calls onModuleClicked. The setters record
 * dirty bits and request a rebind, but executeBindings acts only on the full-invalidation bit.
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
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public class PurchasedModuleBindingImpl extends PurchasedModuleBinding2 implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused for every pass that attaches it.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the bundle, bit 2 the listener, and bit 4 a full invalidation. The starting
     * value of -1 has all of them set.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 1 has no id entry. moduleContainer is filled into it by mapBindings from its
        // binding tag, which the constructor later clears.
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.live_course_title_tv, 3);
        sViewsWithIds.put(R.id.module_tag, 4);
        sViewsWithIds.put(R.id.download_state_view, 5);
        sViewsWithIds.put(R.id.live_course_date_tv, 6);
        sViewsWithIds.put(R.id.live_course_reshedule_date_tv, 7);
        sViewsWithIds.put(R.id.module_list_reschedule_tv, 8);
        sViewsWithIds.put(R.id.bottom_divider, 9);
    }

    public PurchasedModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(ModuleClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // ORs in bit 2 so that bits set by other setters survive until the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        // requestRebind schedules executeBindings, which here only acts if bit 4 is set.
        super.requestRebind();
    }

    @Override
    public void setBundle(SelvoLiaModuleBundle bundle) {
        this.mBundle = bundle;
        synchronized (this) {
            // Marks bit 1 under the lock, alongside any other pending bits.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.purchasedBundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so a listener or bundle set after the last pass
        // still applies. A null listener makes the click do nothing, while a null bundle is passed
        // on as null.
        SelvoLiaModuleBundle bundle2 = this.mBundle;
        ModuleClickListener listener2 = this.mListener;
        if ((listener2 != null ? 1 : 0) != 0) {
            listener2.onModuleClicked(bundle2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 attaches the click listener. For example, after setListener the flags are 2,
        // and 2 & 4 is 0, so nothing is reattached. The click still reaches the new listener,
        // because onItemClick reads the field.
        if ((dirtyFlags & 4) != 0) {
            this.moduleContainer.setOnClickListener(this.mCallback1);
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
            // Replaces the flags with 4 instead of OR-ing it in. Any pending bits 1 and 2 are
            // dropped, which changes nothing here because executeBindings never tests them.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private PurchasedModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, for example module_tag at 4 becomes moduleTag and bottom_divider
        // at 9 becomes bottomDivider. moduleContainer comes from the tagged slot 1.
        super(bindingComponent, root, 0, (View) bindings[9], (LinearLayout) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4]);
        this.moduleContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which attaches it to
        // moduleContainer. Source id 1 is ignored by onItemClick.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the listener and bundle ids. Every other id returns false, so the
        // caller can tell which variables this layout accepts.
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
