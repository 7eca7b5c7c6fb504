/*
 * Binds the attempt-status filter screen: the question image, title and list, plus three included
 * layouts, with no variables of its own. Its dirty flag only records a pending pass.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the included bindings
 * questionCard, detailsView and footerView, so the screen and its includes refresh as one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.SingleViewBinding;
import app.test.databinding.ButtonTextBinding;
import app.test.databinding.QuestionBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_solution_attempt_status_filters: the views of QuestionBaseBinding in its order (questionCard is
 * the filter_bottom_nav include), no variables.
 */
public class FilterBindingImpl extends QuestionBaseBinding {
    /**
     * Seven slots: root 0, the filter_bottom_nav include 1, the image, title and list 2 to 4, then
     * the divider and overtime includes 5 and 6. All three includes sit on the root, index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"filter_bottom_nav", "divider_horizontal", "filter_only_overtime"}, new int[] {1, 5, 6}, new int[] {R.layout.filter_bottom_nav, R.layout.divider_horizontal, R.layout.filter_only_overtime});
        sViewsWithIds.put(R.id.question_image, 2);
        sViewsWithIds.put(R.id.question_title, 3);
        sViewsWithIds.put(R.id.question_list, 4);
    }

    private long mDirtyFlags = -1L;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the seven slots from these tables and creates the included bindings as
        // it goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ButtonTextBinding) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (SingleViewBinding) bindings[5],
                (OvertimeToggleBinding) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registered as contained bindings, the includes send their rebind requests through this
        // binding.
        setContainedBinding(this.questionCard);
        setContainedBinding(this.detailsView);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        questionCard.invalidateAll();
        detailsView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flag, so an include with a pending pass makes the
        // screen report one even when this binding is clean.
        if (questionCard.hasPendingBindings()) {
            return true;
        }
        if (detailsView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionCard);
        executeBindingsOn(detailsView);
        executeBindingsOn(footerView);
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
