/*
 * Builds a ResultRankBinding from an inflated view. mapBindings walks the view tree once and fills
 * a 23-slot array, with the root in slot 0 and each id-registered view in its listed slot; the
 * private constructor then casts each slot into the base's fields. The layout has no variables or
 * observable fields, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings clears that record without touching any view.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * ResultRankBinding for item_mini_analysis: the root and the views below by id; no variables.
 */
public class ResultRankBindingImpl extends ResultRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers fix the positional casts in the private constructor. Adding a view
        // means a new id, a new slot, a larger array size and a new base constructor argument in
        // the matching position.
        sViewsWithIds.put(R.id.rank_tv, 1);
        sViewsWithIds.put(R.id.rank_out_of_tv, 2);
        sViewsWithIds.put(R.id.marks_count_tv, 3);
        sViewsWithIds.put(R.id.correct_count_tv, 4);
        sViewsWithIds.put(R.id.incorrect_count_tv, 5);
        sViewsWithIds.put(R.id.skipped_count_tv, 6);
        sViewsWithIds.put(R.id.attempted_count_tv, 7);
        sViewsWithIds.put(R.id.accuracy_count_tv, 8);
        sViewsWithIds.put(R.id.speed_count_tv, 9);
        sViewsWithIds.put(R.id.partial_correct_count_tv, 10);
        sViewsWithIds.put(R.id.partial_info_ll, 11);
        sViewsWithIds.put(R.id.participants_tv, 12);
        sViewsWithIds.put(R.id.remark_tv, 13);
        sViewsWithIds.put(R.id.result_out_time_header_tv, 14);
        sViewsWithIds.put(R.id.result_out_time_tv, 15);
        sViewsWithIds.put(R.id.description_tv, 16);
        sViewsWithIds.put(R.id.announcement_msg_tv, 17);
        sViewsWithIds.put(R.id.challenge_tv, 18);
        sViewsWithIds.put(R.id.flash_iv, 19);
        sViewsWithIds.put(R.id.solution_btn, 20);
        sViewsWithIds.put(R.id.reattempt_btn, 21);
        sViewsWithIds.put(R.id.compose_view, 22);
    }

    private long mDirtyFlags = -1;

    public ResultRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is root slot 0 plus the 22 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ResultRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as rootLayout, so rootLayout and getRoot() are the same view;
        // a root that is not a ConstraintLayout makes this cast throw.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (LinearLayout) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (ImageView) bindings[19],
                (Button) bindings[20],
                (Button) bindings[21],
                (ComposeView) bindings[22]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later lookup on the view returns this object
        // instead of binding again.
        setRootTag(root);
        // Starts a first pass; with no expressions, the scheduled executeBindings only clears the
        // dirty bit.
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
        // Returns false for every id, so setting any variable on this binding is reported as
        // unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
