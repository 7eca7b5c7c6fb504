/*
 * Binds a stats layout to ResultCardBinding. It covers eight TextViews in label and count pairs,
 * two separator views, a header ConstraintLayout with an ImageView, and a RecyclerView, all under
 * a ConstraintLayout root. Slots 1 to 14 come from the id map, and slot 0, the root, is kept as a
 * private field. The binding has no variables or observed fields, so its dirty flag only records
 * that a bind is owed after construction or invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class QuestionStatsBinding extends ResultCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each value is an index into the array built by mapBindings and later cast in the private
        // constructor. For example, correct_count_tv at 5 becomes the first view argument.
        viewsWithIds.put(R.id.separator1, 1);
        viewsWithIds.put(R.id.separator2, 2);
        viewsWithIds.put(R.id.question_stats_cl, 3);
        viewsWithIds.put(R.id.correct_tv, 4);
        viewsWithIds.put(R.id.correct_count_tv, 5);
        viewsWithIds.put(R.id.partial_tv, 6);
        viewsWithIds.put(R.id.partial_count_tv, 7);
        viewsWithIds.put(R.id.incorrect_tv, 8);
        viewsWithIds.put(R.id.incorrect_count_tv, 9);
        viewsWithIds.put(R.id.skipped_tv, 10);
        viewsWithIds.put(R.id.skipped_count_tv, 11);
        viewsWithIds.put(R.id.course_practice_drawer_header_cl, 12);
        viewsWithIds.put(R.id.course_practice_drawer_close_iv, 13);
        viewsWithIds.put(R.id.course_practice_drawer_questions_rv, 14);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public QuestionStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14. A smaller count would make the read of bindings[14]
        // throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind is still owed.
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private QuestionStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is that of ResultCardBinding's parameters, not of the slots. It starts with
        // the count before the label for the correct pair (5, 4), then the header pieces 13, 12
        // and 14, then the other counts and labels 9 to 6, the container 3, the separators 1 and
        // 2, and finally 11 and 10.
        super(bindingComponent, root, 0, ((TextView)bindings[5]), ((TextView)bindings[4]), ((ImageView)bindings[13]), ((ConstraintLayout)bindings[12]), ((RecyclerView)bindings[14]), ((TextView)bindings[9]), ((TextView)bindings[8]), ((TextView)bindings[7]), ((TextView)bindings[6]), ((ConstraintLayout)bindings[3]), ((View)bindings[1]), ((View)bindings[2]), ((TextView)bindings[11]), ((TextView)bindings[10]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        // Clears the tag on the root that was read during mapping.
        this.rootLayout.setTag(null);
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
