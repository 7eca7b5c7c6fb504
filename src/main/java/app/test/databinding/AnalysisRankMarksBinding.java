/*
 * Binds a card layout of a title, an info tooltip, a rank box and a seek bar with two marks texts,
 * none of which carries data expressions. The public constructor fetches an eleven-slot view array
 * from ViewDataBinding.mapBindings. The private one casts slots 1 to 10 into SeekBarCardBinding
 * and keeps slot 0 as the root. The only binding work is the mDirtyFlags bookkeeping.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class AnalysisRankMarksBinding extends SeekBarCardBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its array slot; slot 0 is reserved for the root, so the highest slot,
     * 10, gives the size 11 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_tv, 1);
        viewIdMap.put(R.id.info_tooltip_iv, 2);
        viewIdMap.put(R.id.info_tooltip_cv, 3);
        viewIdMap.put(R.id.info_tooltip_tv, 4);
        viewIdMap.put(R.id.analysis_rank_marks_rank_container, 5);
        viewIdMap.put(R.id.analysis_rank_marks_rank, 6);
        viewIdMap.put(R.id.test_analysis_rank_kink, 7);
        viewIdMap.put(R.id.analysis_rank_marks_seek_bar, 8);
        viewIdMap.put(R.id.analysis_rank_marks_student_marks, 9);
        viewIdMap.put(R.id.analysis_rank_marks_max_marks, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AnalysisRankMarksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private AnalysisRankMarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the parent by position, not by id: slot 10 goes first and slot 1 last,
        // and a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (com.dornerio.tbapp.base.ui.customViews.TriangleView) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the field initializer's -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
