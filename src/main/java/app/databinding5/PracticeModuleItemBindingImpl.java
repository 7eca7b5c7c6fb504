/*
 * Binds a practice module row to a module bundle and a click listener. The constructor maps nine
 * slots, passes eight to the parent, keeps slot 0 as a private root and creates one indexed click
 * callback. invalidateAll sets bit 0x4, so the first rebind attaches that callback to the row
 * layout. A click reads the current module and listener fields, so a later setter call takes
 * effect without a rebind. Setting the module or listener sets bit 0x1 or 0x2, which the rebind
 * clears without updating any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.course.listener.ModuleClickListener;

public class PracticeModuleItemBindingImpl extends PracticeModuleItemBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 8 come from these ids. Slot 0 (the private root) and slot 1 (the parent's
        // rootLayout) are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.practice_module_title_tv, 3);
        sViewsWithIds.put(R.id.practice_module_date_tv, 4);
        sViewsWithIds.put(R.id.seen_iv, 5);
        sViewsWithIds.put(R.id.type_text, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
        sViewsWithIds.put(R.id.overlay_view, 8);
    }

    /**
     * Bits: 0x1 means the module was set, 0x2 the listener was set, and 0x4 a full invalidation.
     * The initial -1 holds all bits until the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * One listener is shared by the row. The id 1 it carries is passed back to onItemClick, which
     * ignores it.
     */
    @NonNull
    private final View.OnClickListener mCallback;

    public PracticeModuleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PracticeModuleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (android.view.View) bindings[8]
        );
        this.rootLayout.setTag(null);
        // Slot 0 is a second constraint layout, separate from the parent's rootLayout in slot 1.
        // Both tags are cleared.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so it exists when the first rebind
        // attaches it.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModuleListener(@Nullable ModuleClickListener moduleListener) {
        // Stores the listener, sets bit 0x2, notifies property observers, then schedules a rebind.
        // The click path reads the field directly, so the new listener applies on the next click.
        this.mModuleListener = moduleListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moduleListener);
        super.requestRebind();
    }

    @Override
    public void setModule(@Nullable SelvoLiaModuleBundle module) {
        // Follows the same pattern with bit 0x1. A null module is stored as is and later passed to
        // the listener on click.
        this.mModule = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Both fields are copied to locals first, so the null check and the call use the same
        // listener even if a setter runs in between.
        SelvoLiaModuleBundle module = this.mModule;
        ModuleClickListener moduleListener = this.mModuleListener;
        if (moduleListener != null) {
            // With no listener the click does nothing. A null module is still forwarded.
            moduleListener.onModuleClicked(module);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setter that runs during the pass
            // keeps its bit for the next pass. For example, right after construction dirtyFlags is
            // 0x4 and the callback is attached. A later setModule alone gives 0x1, and nothing
            // changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click callback is attached only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. After the first executeBindings and before any setter
            // call, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. No behaviour
            // changes, because the rebind acts only on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic variable id to the typed setters and returns true for the two known
        // ids. An object of the wrong type throws ClassCastException at the cast.
        if (BR.moduleListener == variableId) {
            setModuleListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.module == variableId) {
            setModule((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
