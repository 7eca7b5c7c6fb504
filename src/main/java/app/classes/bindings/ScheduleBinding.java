package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for the schedule row; it includes layout_schedule_week and passes its own invalidate,
 * execute and pending checks on to that child.
 */
public class ScheduleBinding extends ScheduleBaseBinding{

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    public ScheduleBinding(DataBindingComponent bindingComponent, View root){
        // Size 11 covers the root, the included week layout at 1 and ids 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The local field count is 1 here, unlike the other bindings, which pass 0.
        super(bindingComponent, root, 1,
                (Barrier) bindings[6],
                (ImageView) bindings[2],
                (ScheduleWeekBinding) bindings[1],
                (TextView) bindings[3],
                (MaterialButton) bindings[7],
                (TextView) bindings[4],
                (MaterialButton) bindings[8],
                (ConstraintLayout) bindings[0],
                (MaterialDivider) bindings[9],
                (View) bindings[10],
                (View) bindings[5]);

        // Registers the week binding as a child so it follows this binding's lifecycle owner.
        setContainedBinding(scheduleWeek);

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot 0, the root, holds the include, which is why index 1 has no viewIds entry.
        includes = new IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"layout_schedule_week"},
                new int[]{1},
                new int[]{R.layout.layout_schedule_week});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.ins_profile_pic_iv, 2);
        viewIds.put(R.id.mc_lesson_tag_tv, 3);
        viewIds.put(R.id.mc_series_title_tv, 4);
        viewIds.put(R.id.series_with_tag_view, 5);
        viewIds.put(R.id.buttons_barrier, 6);
        viewIds.put(R.id.mc_series_join_btn, 7);
        viewIds.put(R.id.mc_series_view_btn, 8);
        viewIds.put(R.id.schedule_divider, 9);
        viewIds.put(R.id.series_detail_view, 10);
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            this.dirtyFlags = 0;
        }

        // The child is executed after the parent's flag is cleared, so it rebinds within the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.scheduleWeek);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending for the parent, even when the parent's flag
        // is 0.
        if(scheduleWeek.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Uses 2 where the other bindings use 1; hasPendingBindings only compares it to 0.
            dirtyFlags = 2;
        }

        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty too.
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
