/*
 * Concrete binding for the doubt answer card that maps an inflated root into eleven slots, three
 * of which are nested bindings for included layouts. The private constructor casts the slots into
 * DoubtAnswerBaseBinding fields, links each include to this parent, clears layout tags and
 * invalidates once. Each later pass resets this binding's dirty flag and runs the three includes.
 * Pending checks and invalidation are passed to the includes in the same way, so the card and its
 * includes refresh together.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_doubt.R;

import app.doubt.binding.AnalysisTickmarkCardBinding;

public class DoubtAnswerBinding extends DoubtAnswerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        // Two views host includes: slot 1 holds the analysis tick card, placed in slot 4, and slot
        // 2 holds the action row and user header, placed in slots 5 and 6 in the listed order. The
        // second pair's layouts are referenced through a fully qualified R class, unlike the first
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                1,
                new String[] { "doubt_answered_on_analysis_tickmark_card" },
                new int[] { 4 },
                new int[] { R.layout.doubt_answered_on_analysis_tickmark_card }
        );
        sIncludes.setIncludes(
                2,
                new String[] { "similar_questiont_actions_include", "similar_doubt_user_include" },
                new int[] { 5, 6 },
                new int[] { com.dornerio.tbapp.doubt.R.layout.similar_questiont_actions_include,
                        com.dornerio.tbapp.doubt.R.layout.similar_doubt_user_include }
        );

        // Views found by id fill slots 3 and 7 to 10, while slots 0, 1 and 2 come from layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.load_more_include, 3);
        sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.doubt_answer_container_cl, 7);
        sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.answer_now_bt, 8);
        sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.question_data, 9);
        sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.empty_iv_separator, 10);
    }


    public DoubtAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The includes are run inside this pass after the flag is cleared, so their views are
        // brought up to date together with this binding.
        ViewDataBinding.executeBindingsOn(analysisTickmarkInclude);
        ViewDataBinding.executeBindingsOn(similarActionsInclude);
        ViewDataBinding.executeBindingsOn(similarDoubtUserInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (analysisTickmarkInclude.hasPendingBindings()) {
            return true;
        }
        if (similarActionsInclude.hasPendingBindings()) {
            return true;
        }
        if(similarDoubtUserInclude.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as due. The includes are invalidated before
            // requestRebind, so the scheduled pass finds all of them dirty.
            this.dirtyFlags = 8L;
        }
        analysisTickmarkInclude.invalidateAll();
        similarActionsInclude.invalidateAll();
        similarDoubtUserInclude.invalidateAll() ;
        this.requestRebind();
    }

    private DoubtAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 serves both as the host of two includes and as the load-more container field, and
        // slot 0 is the card itself.
        super(bindingComponent,
                root,
                3,
                (Button) bindings[8],
                (DoubtInfoBaseBinding) bindings[5],
                (AnalysisTickmarkCardBinding) bindings[4],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[2],
                (View) bindings[10],
                (View) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[9],
                (MaterialCardView) bindings[0],
                (DoubtHeaderBindingBase) bindings[6]
        );
        // Linking each include to this parent lets its rebind requests go through this binding
        // instead of being scheduled separately.
        this.setContainedBinding(similarActionsInclude);
        this.setContainedBinding(analysisTickmarkInclude);
        loadMoreContainer.setTag(null);
        this.questionDataLayout.setTag(null);
        this.cardView.setTag(null);
        this.setContainedBinding(this.similarDoubtUserInclude);
        this.setRootTag(root);

        this.invalidateAll();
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
