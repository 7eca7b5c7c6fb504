/*
 * Binds a layout with no variables that holds progress bars, rank and percentile texts, guidelines
 * and one included layout. The public constructor has mapBindings fill a 24-slot array from
 * INCLUDES and VIEW_IDS. The private constructor casts the slots for the superclass, registers the
 * included binding as a child and invalidates everything. Each binding method first handles this
 * binding's own dirty flag and then delegates to the child. A rebind, a pending check or an
 * invalidation therefore always covers both levels.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

public class SectionAnalysisBinding extends ProgressSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // The included divider takes binding slot 1, plain views the remaining ones
    static {
        // The size must equal the 24 passed to mapBindings. The first setIncludes argument, 0,
        // names the root slot as the parent that holds the include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(
            0,
            new String[]{"divider_horizontal"},
            new int[]{1},
            new int[]{R.layout.divider_horizontal}
        );
        VIEW_IDS = new SparseIntArray();
        // If a view id reused slot 1, it would collide with the include's binding in the same
        // array cell.
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.section_title_tv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.rank_percentile_ll, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.percentile_tv, 4);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tv_percentile_text, 5);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.rank_tv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tv_rank_text, 7);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.progress_cl, 8);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.score_progress_pb, 9);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.attempted_progress_pb, 10);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.accuracy_progress_pb, 11);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.percentile_progress_pb, 12);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.time_progress_pb, 13);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.negative_progress_pb, 14);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tscore_progress_pb, 15);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.progress_gd, 16);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.cutoff_view, 17);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tips_cl, 18);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.second_gd, 19);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.syllabus_info_tooltip_ll, 20);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.syllabus_info_tooltip_tv, 21);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.achieved_section_detail, 22);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.total_section_detail, 23);
    }

    /**
     * Slot 0, kept here because the superclass receives only the child slots.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SectionAnalysisBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 24, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared under the lock; the child rebind below runs after the lock
            // is released.
            this.dirtyFlags = 0L;
        }

        // Runs the contained binding's pending work now, so the included layout is refreshed in
        // the same pass as this one.
        executeBindingsOn(this.modeBadge);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Returns true when either this binding or its child still has work, so waiting on this
        // binding covers the child too.
        return this.modeBadge.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 shifted left by the 1 passed as the third super argument. Bindings that pass
            // 0 there use 1 instead.
            this.dirtyFlags = 2L;
        }

        // Marks the child stale as well, so the next rebind refreshes the included layout.
        this.modeBadge.invalidateAll();
        // Schedules executeBindings, which clears the flag and then rebinds the child.
        requestRebind();
    }

    private SectionAnalysisBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Slot 1 arrives as a SingleViewBinding, not a view, because INCLUDES makes mapBindings
        // store the include's binding there. The 1 passed third matches this single contained
        // binding. A mismatched cast throws ClassCastException.
        super(bindingComponent, componentRoot, 1, (ProgressBar)bindings[11], (TextView)bindings[22], (ProgressBar)bindings[10], (View)bindings[17], (SingleViewBinding)bindings[1], (ProgressBar)bindings[14], (ProgressBar)bindings[12], (TextView)bindings[4], (ConstraintLayout)bindings[8], (Guideline)bindings[16], (LinearLayout)bindings[3], (TextView)bindings[6], (ProgressBar)bindings[9], (Guideline)bindings[19], (TextView)bindings[2], (LinearLayout)bindings[20], (TextView)bindings[21], (ProgressBar)bindings[13], (ConstraintLayout)bindings[18], (TextView)bindings[23], (ProgressBar)bindings[15], (TextView)bindings[5], (TextView)bindings[7]);
        // Replaced with 2 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        // Links the child to this binding before invalidateAll calls modeBadge.invalidateAll, so
        // the child is already attached when it is invalidated.
        this.setContainedBinding(this.modeBadge);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding; child changes are
        // tracked by the child itself.
        return false;
    }
}
