/*
 * Binds a score summary layout whose root is a ConstraintLayout. Eight id-mapped views (a heading
 * TextView, a Guideline, two ProgressBars, a plain View, a ConstraintLayout with a tooltip
 * TextView and an ImageView) are mapped into slots 1 to 8 and passed to
 * ProgressGuidelineBaseBinding. As with the other bindings here, invalidateAll queues a pass and
 * executeBindings only clears the dirty flag.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.test.R;

public class ScoreSummaryBindingImpl extends ProgressGuidelineBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to one slot of the nine-element bindings array, and slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.score_heading_tv, 1);
        sViewsWithIds.put(R.id.progress_gd, 2);
        sViewsWithIds.put(R.id.score_progress_pb, 3);
        sViewsWithIds.put(R.id.negative_progress_pb, 4);
        sViewsWithIds.put(R.id.cutoff_view, 5);
        sViewsWithIds.put(R.id.syllabusInfoTooltipLl, 6);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_tv, 7);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_iv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScoreSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 equals the eight mapped ids plus the root. Adding an id to the map needs a larger
        // size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScoreSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slots 5, 4, 2, 1, 3, 8, 6, 7. Slots 3 and 4
        // are both ProgressBars and 1 and 7 both TextViews, so a swap would compile and misbind
        // them.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag now that the view has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work, and 0x1 is the only value this binding
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings runs, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so the pass ends once the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes are always ignored.
        return false;
    }
}
