/*
 * Maps a score card layout into twenty slots and hands every slot to the parent's constructor, so
 * this class keeps no view fields of its own. Slot 0 is the root card and slots 1 to 19 come from
 * the id table in registration order. Rebind state is one lock-guarded dirty word; since there are
 * no variables or observed fields, executeBindings only clears it and the views receive no bound
 * values.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ScoreCardBindingImpl extends ScoreCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id is registered with its slot number, the array index at which mapBindings stores
        // that view, so the numbers must stay unique and below the slot count of 20.
        viewIds.put(com.dornerio.study_module.R.id.attempt, 1);
        viewIds.put(com.dornerio.study_module.R.id.attempt_tv, 2);
        viewIds.put(com.dornerio.study_module.R.id.attempt_score_tv, 3);
        viewIds.put(com.dornerio.study_module.R.id.guideline_33, 4);
        viewIds.put(com.dornerio.study_module.R.id.correct, 5);
        viewIds.put(com.dornerio.study_module.R.id.correct_tv, 6);
        viewIds.put(com.dornerio.study_module.R.id.correct_score_tv, 7);
        viewIds.put(com.dornerio.study_module.R.id.guideline_66, 8);
        viewIds.put(com.dornerio.study_module.R.id.incorrect_tv, 9);
        viewIds.put(com.dornerio.study_module.R.id.incorrect_score_tv, 10);
        viewIds.put(com.dornerio.study_module.R.id.speed_fl, 11);
        viewIds.put(com.dornerio.study_module.R.id.imageView3, 12);
        viewIds.put(com.dornerio.study_module.R.id.speed_tv, 13);
        viewIds.put(com.dornerio.study_module.R.id.speed_score_tv, 14);
        viewIds.put(com.dornerio.study_module.R.id.guideline_50, 15);
        viewIds.put(com.dornerio.study_module.R.id.accuracy_fl, 16);
        viewIds.put(com.dornerio.study_module.R.id.imageView4, 17);
        viewIds.put(com.dornerio.study_module.R.id.accuracy_tv, 18);
        viewIds.put(com.dornerio.study_module.R.id.accuracy_score_tv, 19);
    }

    private long dirtyFlags = -1L;

    public ScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 20 covers slot 0 for the root plus the 19 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Parameters follow the parent's field order, not slot order. For example, accuracyCard is
        // slot 16 from accuracy_fl, speedCard slot 11 from speed_fl, speedIcon slot 12 from
        // imageView3 and accuracyIcon slot 17 from imageView4, while the three guidelines take
        // slots 4, 15 and 8.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // rootCard is already assigned by the parent from slot 0, so its tag is cleared through
        // the inherited field.
        this.rootCard.setTag(null);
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
