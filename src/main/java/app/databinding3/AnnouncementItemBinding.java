/*
 * Binds the announcement item layout's six views into typed fields and keeps no bindable
 * variables, so its only job is tracking whether a rebind is pending. The public constructor finds
 * the views through mapBindings. The private constructor hands them to the superclass by slot,
 * tags the root, then calls invalidateAll. invalidateAll marks the binding dirty and schedules
 * executeBindings, which just clears that mark.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AnnouncementItemBinding extends CircularImageTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids fill
     * slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.name_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.description_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.announcement_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.teacher_image_iv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.time_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.got_it_tv, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnnouncementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids, so for example R.id.got_it_tv lands in bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnnouncementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[3] comes
        // first; a swapped TextView index still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 initializer runs after super returns but before the rest of the constructor body, so
     * the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Clearing under the same monitor as hasPendingBindings and invalidateAll keeps all reads
        // and writes of the flag consistent across threads.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
