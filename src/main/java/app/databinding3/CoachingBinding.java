/*
 * Binds a layout with nineteen id-mapped views and no bound variables. The public constructor maps
 * the view tree into a 20-slot array, and the private one casts each slot to the type the
 * superclass expects. A single long of pending flags tracks whether a rebind is due. invalidateAll
 * sets it and schedules a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class CoachingBinding extends ScheduleItemBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 has all 64 bits set, so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    private long mPendingFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // so the ids take slots 1 to 19 and the array needs 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.improve_your_score, 1);
        sViewsWithIds.put(R.id.improve_your_score_tv, 2);
        sViewsWithIds.put(R.id.improve_your_score_iv, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.pitch, 5);
        sViewsWithIds.put(R.id.super_coaching_iv, 6);
        sViewsWithIds.put(R.id.about_goal_heading, 7);
        sViewsWithIds.put(R.id.about_goal_price, 8);
        sViewsWithIds.put(R.id.meet_super_teacher, 9);
        sViewsWithIds.put(R.id.watch_tv, 10);
        sViewsWithIds.put(R.id.free_tv, 11);
        sViewsWithIds.put(R.id.lessons_tv, 12);
        sViewsWithIds.put(R.id.study_material_tv, 13);
        sViewsWithIds.put(R.id.choose_super_teacher, 14);
        sViewsWithIds.put(R.id.compose_view, 15);
        sViewsWithIds.put(R.id.courses_rv, 16);
        sViewsWithIds.put(R.id.join_coaching_btn, 17);
        sViewsWithIds.put(R.id.view_all_cl, 18);
        sViewsWithIds.put(R.id.view_all_courses_tv, 19);
    }

    private final ConstraintLayout rootLayout;

    public CoachingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs first because the array must exist before super() can receive the
        // casts. 20 is the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CoachingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, slot
        // 7 (about_goal_heading) comes first and slot 4 (divider) sixth, so any change to the id
        // map must be mirrored in this list.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (ComposeView) bindings[15]
                , (RecyclerView) bindings[16]
                , (View) bindings[4]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[13]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on the root view.
        // invalidateAll comes last, once everything is in place, and queues the first binding
        // pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any nonzero value means a rebind is pending.
            mPendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a binding pass only marks the state clean.
            mPendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
