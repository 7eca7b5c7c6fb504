/*
 * Binds subjectwise_subjectfilter_item. It finds the subject-name TextView by id, passes it to
 * SubjectFilterItemBinding and tags the root with this binding. The four typed setters store the
 * selection flag, course id, subject id and click listener in inherited fields, then schedule a
 * rebind. executeBindings only clears mDirtyFlags, so none of these values reaches a view here.
 * setVariable accepts no variable id, so in this code the typed setters are the only way to set
 * these values.
 */
package legacybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding.SubjectFilterItemBinding;
import com.dornerio.tbapp.R;
import filters.FilterListener;

/**
 * Binding of layout subjectwise_subjectfilter_item: the views of SubjectFilterItemBinding in its order; the variables are kept for the code that reads them.
 */
public class TestSolutionSharedViewModel extends SubjectFilterItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // subject_name_text goes in slot 1 of the mapped array, so mapBindings is asked for two
        // slots: the root in slot 0 and this view.
        sViewsWithIds.put(R.id.subject_name_text, 1);
    }

    private long mDirtyFlags = -1L;

    public TestSolutionSharedViewModel(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TestSolutionSharedViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each setter only stores its value and calls requestRebind. None of them sets a bit in
     * mDirtyFlags, so the pass it schedules only clears the flag.
     */
    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        requestRebind();
    }

    @Override
    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
        requestRebind();
    }

    @Override
    public void setSubjectId(String subjectId) {
        this.mSubjectId = subjectId;
        requestRebind();
    }

    @Override
    public void setClickListener(FilterListener clickListener) {
        this.mClickListener = clickListener;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
}
