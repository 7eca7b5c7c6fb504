/*
 * Binds a schedule screen whose ConstraintLayout root holds a heading area with date, week and
 * navigation views, a loading placeholder, a RecyclerView and an included divider layout with its
 * own binding. That child binding is tied to this one through setContainedBinding.
 * executeBindings, hasPendingBindings and invalidateAll each pass on to the child after handling
 * this binding's own flags, which hold no bound values and only record that a pass is due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;
import com.dornerio.tbapp.ui.R;

public class ScheduleFragmentBinding extends LiveBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count given to IncludedLayouts is the number of binding slots, eleven, matching
        // mapBindings below.
        sIncludes = new IncludedLayouts(11);
        // The include is declared under the root (index 0), and its binding goes into slot 2.
        sIncludes.setIncludes(
                0, new String[]{"divider_horizontal"},
                new int[]{2},
                new int[]{R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        // These ids come from a different R class than the included layout resource, which uses
        // the imported one.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.loading_items, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.heading_cl, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.goto_today_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.week_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.date_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.heading_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.back_iv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.next_iv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.next_activities_rv, 10);
    }

    private long mDirtyFlags;

    public ScheduleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot in the base binding. Slot 2 already
        // holds a SingleViewBinding because mapBindings bound the included layout there.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0],
                (ImageView) bindings[8], (TextView) bindings[6], (SingleViewBinding) bindings[2],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[7],
                (View) bindings[1], (RecyclerView) bindings[10], (ImageView) bindings[9],
                (TextView) bindings[5]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // Making this the containing binding of the include routes the include's rebind requests
        // through this binding.
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included binding runs its pending work in the same pass, after this binding's flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending change in the include alone still makes this return
        // true.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings reads no bits. The include is
            // invalidated too, so the next pass rebinds both.
            mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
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
