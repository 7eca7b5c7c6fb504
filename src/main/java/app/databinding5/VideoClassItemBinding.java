/*
 * Concrete binding for the video-class row that turns a tap on the item container into a
 * ModuleClickListener call carrying the current module bundle. Each setter stores its value, ORs
 * in a dirty bit (0x1 for the bundle, 0x2 for the listener), notifies observers and requests a
 * rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and
 * attaches the click callback to itemCl only when 0x4 was set. The callback reads both fields at
 * tap time, so later setter calls need no re-attach.
 */
package app.databinding5;

import app.valtara.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.course.listener.ModuleClickListener;
import app.listener.IndexedClickListener;

/**
 * Video-class row binding that routes item clicks to the listener through IndexedClickListener with source
 * id 1.
 */
public class VideoClassItemBinding extends AbstractVideoClassItemBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent here; the constructor reads bindings[1] as itemCl, which mapBindings
        // finds by the view's tag. The 8 slots cover indices 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.video_class_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.video_class_date_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.type_text, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.reschedule_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mCallback;

    public VideoClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(ModuleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORing keeps bits set by other setters until executeBindings consumes them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        // Bit 0x2 does not match the 0x4 test in executeBindings, so the rebind leaves the click
        // wiring unchanged; onItemClick picks up the new listener on the next tap.
        super.requestRebind();
    }

    @Override
    public void setModuleBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle ModuleBundle) {
        this.mModuleBundle = ModuleBundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moduleBundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the tap happens, not at bind time. sourceId is not consulted,
        // a missing listener makes the tap do nothing, and a null bundle is passed through as is.
        com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle moduleBundle = mModuleBundle;
        ModuleClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onModuleClicked(moduleBundle);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a setter running during
            // this pass leaves its bit for the next pass. Example: after construction the flags
            // are 4, and 4 & 0x4 is nonzero, so the callback is attached. A later setModuleBundle
            // leaves 1, and 1 & 0x4 is zero.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemCl.setOnClickListener(mCallback);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    private VideoClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.itemCl.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // mCallback is created first so that it exists when the binding pass for this full
        // invalidation attaches it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.moduleBundle == variableId) {
            setModuleBundle((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
