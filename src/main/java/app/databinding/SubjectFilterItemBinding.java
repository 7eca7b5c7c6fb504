package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import filters.FilterListener;

/**
 * Base binding of layout subjectwise_subjectfilter_item: one subject chip of the study plan's
 * filter row, with its selection state, ids and click listener as variables.
 */
public abstract class SubjectFilterItemBinding extends ViewDataBinding {
    public final TextView subjectNameText;

    protected Boolean mIsSelected;
    protected String mCourseId;
    protected String mSubjectId;
    protected FilterListener mClickListener;

    protected SubjectFilterItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subjectNameText) {
        super(bindingComponent, root, localFieldCount);
        this.subjectNameText = subjectNameText;
    }

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setCourseId(String courseId);

    public abstract void setSubjectId(String subjectId);

    public abstract void setClickListener(FilterListener clickListener);
}
