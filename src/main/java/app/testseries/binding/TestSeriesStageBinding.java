/*
 * Binds the test-series stage layout, the largest one in this package. mapBindings fills 34 slots,
 * with the root ConstraintLayout at 0 and 33 ids at 1 to 33. The private constructor passes all of
 * them to HeaderCardBindingBase in that class's parameter order, which is not slot order. The id
 * table includes two RecyclerViews, stage_rv and suggested_tests_rv, at slots 31 and 32. Binding
 * sets no value on any view; it only tracks a pending flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesStageBinding extends HeaderCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every slot except the root at 0 is a plain view found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a layout id to its slot. A new view needs a new index here, a matching
        // argument in the super call and, if the index grows, a larger slot count in mapBindings.
        sViewsWithIds.put(R.id.cross_iv, 1);
        sViewsWithIds.put(R.id.card_cv, 2);
        sViewsWithIds.put(R.id.full_test_pitch_stage1_2_cl, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.full_tests_left_tv, 5);
        sViewsWithIds.put(R.id.grind_tv, 6);
        sViewsWithIds.put(R.id.divider_st2, 7);
        sViewsWithIds.put(R.id.ticks_ll, 8);
        sViewsWithIds.put(R.id.tick_1_iv, 9);
        sViewsWithIds.put(R.id.tick_2_iv, 10);
        sViewsWithIds.put(R.id.tick_3_iv, 11);
        sViewsWithIds.put(R.id.section_title_cl_stage_1_2, 12);
        sViewsWithIds.put(R.id.sectionIv_st2, 13);
        sViewsWithIds.put(R.id.titleTv_st2, 14);
        sViewsWithIds.put(R.id.stage_name_tv, 15);
        sViewsWithIds.put(R.id.full_test_pitch_stage0_cl, 16);
        sViewsWithIds.put(R.id.textView2, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.full_test_pitch_tv, 20);
        sViewsWithIds.put(R.id.linearLayout3, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.textView5, 23);
        sViewsWithIds.put(R.id.imageView6, 24);
        sViewsWithIds.put(R.id.textView6, 25);
        sViewsWithIds.put(R.id.imageView7, 26);
        sViewsWithIds.put(R.id.textView7, 27);
        sViewsWithIds.put(R.id.section_title_cl, 28);
        sViewsWithIds.put(R.id.sectionIv, 29);
        sViewsWithIds.put(R.id.titleTv, 30);
        sViewsWithIds.put(R.id.stage_rv, 31);
        sViewsWithIds.put(R.id.suggested_tests_rv, 32);
        sViewsWithIds.put(R.id.full_test_pitch_state0_iv, 33);
    }
    private long mDirtyFlags = -1L;

    public TestSeriesStageBinding(DataBindingComponent bindingComponent, View root) {
        // 34 is the highest index, 33, plus one. The count must exceed every index because
        // mapBindings stores each view at its index in an array of this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending; requestRebind then schedules one
            // executeBindings, which only resets the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TestSeriesStageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow HeaderCardBindingBase's parameter list, so the first argument is the
        // card_cv view from slot 2 and the sixteenth is the root from slot 0.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[14]
                );
        // actionLayout is an inherited field; its mapping tag is cleared here, before setRootTag
        // stores this binding on the root.
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
