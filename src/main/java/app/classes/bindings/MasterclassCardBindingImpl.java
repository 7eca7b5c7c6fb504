/*
 * Builds a MasterclassCardBinding from an inflated card. Slot 0 is the root, slot 1 an included
 * schedule-week layout, and slots 2 to 11 are views found by id; mapBindings collects all of them
 * into a twelve-slot array. The private constructor casts each slot into the base fields and
 * registers the included binding, so invalidation and execution reach it. With no variables or
 * observed fields, binding work reduces to clearing a dirty bit here and in the schedule row.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MasterclassCardBindingImpl extends MasterclassCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the includes directly under slot 0. The single include goes in slot 1 and is
        // inflated from the layout id at the same array position.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(
            0, new String[] {"layout_schedule_week"},
            new int[] {1},
            new int[] {com.dornerio.tbapp.masterclass.R.layout.layout_schedule_week});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_tag_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_title_ll, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_series_title_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_view_series_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_dropdown_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_series_usp_array_ll, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_joined_bell_iv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_series_joined_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_schedule_divider, 10);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.mc_lesson_modules_text_tv, 11);
    }

    public MasterclassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MasterclassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 8 is
        // the bell and slot 11 the modules text. Keep these pairs in step with the id table above
        // when adding views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (ScheduleWeekBinding) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Here rootLayout is the base-class field already set from slot 0, so clearing its tag has
        // to come after super().
        this.rootLayout.setTag(null);
        setContainedBinding(this.scheduleWeek);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(scheduleWeek);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleWeek.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the single bit 0x2 and invalidates the
            // schedule row as well. hasPendingBindings then stays true for both until the
            // scheduled rebind runs.
            dirtyFlags = 0x2L;
        }
        scheduleWeek.invalidateAll();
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
