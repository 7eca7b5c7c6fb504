/*
 * Builds the summary card binding by mapping the view tree rooted at a MaterialCardView into a
 * 40-slot array: slot 0 is the root, slot 1 is the layout that declares the include, slot 2 is the
 * included progress binding, and slots 3 to 39 are views found by id. The constructor passes these
 * slots into MelvaVoBinding2's fields, registers the include and schedules a first bind. Binding
 * work covers only the dirty flag and the include. No variables or observed fields are bound.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.chart.DonutChart;
import com.dornerio.tbapp.test.R;

public class MelvaVoBindingImpl extends MelvaVoBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 40 equals the count passed to mapBindings; the include is declared inside the view
        // at slot 1, and its binding goes into slot 2.
        sIncludes = new IncludedLayouts(40);
        sIncludes.setIncludes(
            1,
            new String[] {"item_sectional_summary_progressbar"},
            new int[] {2},
            new int[] {R.layout.item_sectional_summary_progressbar});
        // Each id maps to a fixed slot that the constructor's casts rely on; renumbering one here
        // without changing its cast gives a ClassCastException, or a swapped view when both types
        // match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_title_tv, 3);
        sViewsWithIds.put(R.id.cutoff_tv, 4);
        sViewsWithIds.put(R.id.mcv1, 5);
        sViewsWithIds.put(R.id.score_heading_cl, 6);
        sViewsWithIds.put(R.id.score_secured_tv, 7);
        sViewsWithIds.put(R.id.total_score_tv, 8);
        sViewsWithIds.put(R.id.accuracy_heading_cl, 9);
        sViewsWithIds.put(R.id.accuracy_heading_tv, 10);
        sViewsWithIds.put(R.id.accuracy_progress_pb, 11);
        sViewsWithIds.put(R.id.total_accuracy_tv, 12);
        sViewsWithIds.put(R.id.time_heading_cl, 13);
        sViewsWithIds.put(R.id.time_heading_tv, 14);
        sViewsWithIds.put(R.id.time_secured_tv, 15);
        sViewsWithIds.put(R.id.total_time_tv, 16);
        sViewsWithIds.put(R.id.mcv3, 17);
        sViewsWithIds.put(R.id.cl3, 18);
        sViewsWithIds.put(R.id.attempted_heading_cl_1, 19);
        sViewsWithIds.put(R.id.attempted_heading_cl, 20);
        sViewsWithIds.put(R.id.total_attempted_tv, 21);
        sViewsWithIds.put(R.id.time_heading_cl_2, 22);
        sViewsWithIds.put(R.id.time_heading_tv_2, 23);
        sViewsWithIds.put(R.id.time_secured_tv_2, 24);
        sViewsWithIds.put(R.id.total_time_tv_2, 25);
        sViewsWithIds.put(R.id.mcv2, 26);
        sViewsWithIds.put(R.id.attempted_heading_tv, 27);
        sViewsWithIds.put(R.id.correct_question_iv, 28);
        sViewsWithIds.put(R.id.correct_question_count_tv, 29);
        sViewsWithIds.put(R.id.correct_question_count_scored_tv, 30);
        sViewsWithIds.put(R.id.incorrect_question_iv, 31);
        sViewsWithIds.put(R.id.incorrect_question_count_tv, 32);
        sViewsWithIds.put(R.id.incorrect_question_count_scored_tv, 33);
        sViewsWithIds.put(R.id.unattempted_question_iv, 34);
        sViewsWithIds.put(R.id.unattempted_question_count_tv, 35);
        sViewsWithIds.put(R.id.unattempted_question_count_scored_tv, 36);
        sViewsWithIds.put(R.id.analysis_donut_graph, 37);
        sViewsWithIds.put(R.id.attempted_ques_donut_tv, 38);
        sViewsWithIds.put(R.id.total_ques_donut_tv, 39);
    }
    // views
    private final MaterialCardView rootCard;

    /**
     * Starts with every bit set, so a pending check made before the first executeBindings returns
     * true.
     */
    private long mDirtyFlags = -1L;

    public MelvaVoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 40, sIncludes, sViewsWithIds));

    }
    private MelvaVoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the single include; the casts follow MelvaVoBinding2's
        // parameter order, not slot order, so for example slot 37 is the fourth argument, the
        // donut chart.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[11]
            , (DonutChart) bindings[37]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[27]
            , (TextView) bindings[38]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (ImageView) bindings[28]
            , (TextView) bindings[4]
            , (ProgressGuidelineBaseBinding) bindings[2]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (ImageView) bindings[31]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[26]
            , (MaterialCardView) bindings[17]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[39]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (ImageView) bindings[34]
            );
        // Clears the tag that mapBindings used to find this view, because it has no id entry; the
        // root card's tag is cleared the same way below.
        this.summaryLayout.setTag(null);
        // Must come after super so that progressBarInclude is already assigned; the include's
        // rebind requests then go through this binding.
        setContainedBinding(this.progressBarInclude);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Runs last because it also invalidates progressBarInclude, which must already be
        // registered.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the include is bound here; the card's own views get no values in this step.
        ViewDataBinding.executeBindingsOn(super.progressBarInclude);
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (super.progressBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 shifted left by the single local field.
            mDirtyFlags = 2;
        }
        super.progressBarInclude.invalidateAll();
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
