/*
 * Turns an inflated schedule row into a ScheduleWeekBinding. Four ids take slots 1 to 4 of a
 * five-slot array, slot 0 is the private root, and each slot is cast into a field in the same
 * order. Binding only resets a dirty flag, since there are no includes, variables or observed
 * fields.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ScheduleWeekBindingImpl extends ScheduleWeekBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.schedule_clock_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.schedule_regular_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.schedule_time_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.week_day_ll, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScheduleWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views mapped by id. An id missing from the tree
        // leaves its slot null, and the cast passes that null into the field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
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
            // Only this one bit is set, so the first executeBindings clears all pending state.
            dirtyFlags = 0x1L;
        }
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
