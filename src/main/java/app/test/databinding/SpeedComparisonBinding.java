/*
 * Binds a dialog layout with no variables under a relative-layout root. Its fifteen child views
 * include a close image, a page-number box, a details text and three rows, each with a progress
 * container and a time text. The public constructor has mapBindings fill a sixteen-slot array from
 * VIEW_IDS. The private constructor passes slots 1 to 15 to the superclass and keeps the root. One
 * dirty flag, guarded by this object's lock, says whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpeedComparisonBinding extends DialogTimeMoreDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 15; slot 0 is the root, so the array has 16 cells.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.divider, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.close, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.page_number_container, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.page_number, 4);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tips_flash_iv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.emoticon, 6);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.speed_details_text, 7);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.graph_layout, 8);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.you_progressbar, 9);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.you_time, 10);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.avg_progressbar, 11);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.avg_time, 12);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.topper_tv, 13);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.best_progressbar, 14);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.best_time, 15);
    }

    /**
     * Slot 0, kept here because none of the superclass parameters takes the root.
     */
    private final RelativeLayout rootLayout;
    /**
     * Nonzero means a rebind is due; the binding methods touch it only inside synchronized blocks.
     */
    private long dirtyFlags;

    public SpeedComparisonBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 16, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so the rebind consists of clearing the flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                // Reading under the lock avoids seeing a value half-updated by another thread
                // calling invalidateAll.
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Asks the base class to schedule executeBindings after the flag is raised.
        requestRebind();
    }

    private SpeedComparisonBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Arguments follow the superclass parameter order: the three progress containers come from
        // slots 11, 14 and 9, and their times from 12, 15 and 10. Any type mismatch throws
        // ClassCastException.
        super(bindingComponent, componentRoot, 0, (RelativeLayout)bindings[11], (TextView)bindings[12], (RelativeLayout)bindings[14], (TextView)bindings[15], (ImageView)bindings[2], (View)bindings[1], (ImageView)bindings[6], (LinearLayout)bindings[8], (TextView)bindings[4], (ConstraintLayout)bindings[3], (TextView)bindings[7], (ImageView)bindings[5], (TextView)bindings[13], (RelativeLayout)bindings[9], (TextView)bindings[10]);
        // Overwritten to 1 by invalidateAll below, so the all-bits value never outlives
        // construction.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; no observable fields are registered.
        return false;
    }
}
