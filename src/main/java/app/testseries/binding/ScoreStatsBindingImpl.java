/*
 * Builds a ScoreStatsBinding from an inflated view. mapBindings fills a nine-slot array with the
 * root in slot 0 and the eight id-registered views in slots 1 to 8, which the private constructor
 * casts into the base fields. With no variables or observable fields, the remaining methods only
 * keep one dirty bit set until executeBindings clears it.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * ScoreStatsBinding for item_test_series_stage_summary: the root and the views below by id; no variables.
 */
public class ScoreStatsBindingImpl extends ScoreStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 match the order of the base constructor's view arguments; the root in slot
        // 0 gets no field of its own.
        sViewsWithIds.put(R.id.stage_cv, 1);
        sViewsWithIds.put(R.id.stage_tv, 2);
        sViewsWithIds.put(R.id.air_scored_tv, 3);
        sViewsWithIds.put(R.id.air_total_tv, 4);
        sViewsWithIds.put(R.id.avgscore_scored_tv, 5);
        sViewsWithIds.put(R.id.avgscore_total_tv, 6);
        sViewsWithIds.put(R.id.stage_fl, 7);
        sViewsWithIds.put(R.id.check_analysis_cta_tv, 8);
    }

    private long mDirtyFlags = -1;

    public ScoreStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScoreStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed up; the root is used below only to clear its tag.
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (FrameLayout) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass, which for this layout only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
