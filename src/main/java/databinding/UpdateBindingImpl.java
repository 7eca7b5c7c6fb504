/*
 * Finds dialog_inapp_update_for_test's six id-bearing views and passes them to UpdateBinding. The
 * public constructor has mapBindings walk the root into seven slots. The private one casts each
 * slot to its field's type, clears the root's layout tag, stores the binding on the root and
 * schedules a first bind. Without variables, each bind only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.test.R;

/**
 * Binding of layout dialog_inapp_update_for_test: the views with ids, no variables.
 */
public class UpdateBindingImpl extends UpdateBinding {
    /**
     * Slots 1 to 6 follow UpdateBinding's constructor order. With the root at 0, mapBindings needs
     * seven slots, and changing an index here means moving the matching cast too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_error_container, 1);
        sViewsWithIds.put(R.id.empty_state_no_network_container, 2);
        sViewsWithIds.put(R.id.progress_bar_container, 3);
        sViewsWithIds.put(R.id.update_close_iv, 4);
        sViewsWithIds.put(R.id.update_now_cl, 5);
        sViewsWithIds.put(R.id.update_subtitle_tv, 6);
    }
    private long mDirtyFlags = -1L;

    public UpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that runs executeBindings; until that pass runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
