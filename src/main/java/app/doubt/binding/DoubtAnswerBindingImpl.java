/*
 * Builds the binding of a doubt row whose root includes six other layouts. mapBindings fills an
 * eighteen-slot array: the root at 0, the six included bindings at 1 to 6 as set by includes, and
 * eleven views found by id at 7 to 17. The private constructor hands these to the base, registers
 * each nested binding as contained, and invalidates all. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag first and then on the six nested bindings in the
 * same order.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout doubt_item: the root in slot 0, then the views and included layouts in the order
 * of the base's fields; no variables.
 */
public class DoubtAnswerBindingImpl extends DoubtAnswerBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Sized 18, the total slot count: 1 root + 6 includes + 11 ids.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Index 0 is the root that holds the includes. The three arrays line up by position, so
        // the first name, slot 1 and doubt_user_include's layout id form one entry. Reordering one
        // array without the others would put the wrong binding in a slot and break the casts
        // below.
        includes.setIncludes(0, new String[] {"doubt_user_include", "doubt_metadata_include", "doubt_actions_include", "answer_doubt_now", "my_answer_number", "doubt_answered_on_analysis_tickmark_card"}, new int[] {1, 2, 3, 4, 5, 6}, new int[] {com.dornerio.tbapp.base_doubt.R.layout.doubt_user_include, com.dornerio.tbapp.base_doubt.R.layout.doubt_metadata_include, com.dornerio.tbapp.base_doubt.R.layout.doubt_actions_include, com.dornerio.tbapp.base_doubt.R.layout.answer_doubt_now, com.dornerio.tbapp.base_doubt.R.layout.my_answer_number, com.dornerio.tbapp.base_doubt.R.layout.doubt_answered_on_analysis_tickmark_card});
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.doubt_container, 7);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_container, 8);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_data_layout, 9);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_user_name_text, 10);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_user_iv, 11);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_date_since_text, 12);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.load_more_include, 13);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_text, 14);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_image_text, 15);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_iv, 16);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.thank_you_container, 17);
    }

    @NonNull
    private final View rootView;

    private long dirtyFlags = -1L;

    public DoubtAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 must equal the IncludedLayouts size and be one more than the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private DoubtAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is passed as the local field count, matching the six included bindings.
        super(bindingComponent, root, 6
                , (DoubtUserBinding) bindings[1]
                , (DoubtMetadataBinding) bindings[2]
                , (AnswerActionsBinding) bindings[3]
                , (AnswerDoubtBinding) bindings[4]
                , (MyAnswerMoreBinding) bindings[5]
                , (AnalysisTickmarkCardBinding) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (View) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (View) bindings[17]
        );
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Makes each nested binding report to this one, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.userMetadata);
        setContainedBinding(this.doubtMetadata);
        setContainedBinding(this.doubtActions);
        setContainedBinding(this.answerDoubtLayout);
        setContainedBinding(this.myAnswerNumberInclude);
        setContainedBinding(this.doubtAnsTicmarkMainHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Marks every nested binding dirty as well, so the next executeBindings refreshes the
        // whole row.
        userMetadata.invalidateAll();
        doubtMetadata.invalidateAll();
        doubtActions.invalidateAll();
        answerDoubtLayout.invalidateAll();
        myAnswerNumberInclude.invalidateAll();
        doubtAnsTicmarkMainHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending if any nested binding is dirty; checking stops at
        // the first dirty one.
        if (userMetadata.hasPendingBindings()) {
            return true;
        }
        if (doubtMetadata.hasPendingBindings()) {
            return true;
        }
        if (doubtActions.hasPendingBindings()) {
            return true;
        }
        if (answerDoubtLayout.hasPendingBindings()) {
            return true;
        }
        if (myAnswerNumberInclude.hasPendingBindings()) {
            return true;
        }
        if (doubtAnsTicmarkMainHolder.hasPendingBindings()) {
            return true;
        }
        return false;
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
            dirtyFlags = 0L;
        }
        // After clearing this binding's flag, runs pending bindings on each nested binding in
        // include order.
        executeBindingsOn(userMetadata);
        executeBindingsOn(doubtMetadata);
        executeBindingsOn(doubtActions);
        executeBindingsOn(answerDoubtLayout);
        executeBindingsOn(myAnswerNumberInclude);
        executeBindingsOn(doubtAnsTicmarkMainHolder);
    }
}
