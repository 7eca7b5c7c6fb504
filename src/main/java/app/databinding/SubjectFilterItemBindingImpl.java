package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

import filters.FilterListener;

/**
 * Binding of layout subjectwise_subjectfilter_item: a tap on the chip hands its current selection
 * state, subject id and course id to the click listener.
 */
public class SubjectFilterItemBindingImpl extends SubjectFilterItemBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subject_name_text, 1);
    }
    private long mDirtyFlags = -1L;

    public SubjectFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SubjectFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        markDirty();
    }

    @Override
    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
        markDirty();
    }

    @Override
    public void setSubjectId(String subjectId) {
        this.mSubjectId = subjectId;
        markDirty();
    }

    @Override
    public void setClickListener(FilterListener clickListener) {
        this.mClickListener = clickListener;
        markDirty();
    }

    private void markDirty() {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    private void onChipClick(View view) {
        FilterListener listener = mClickListener;
        if (listener != null) {
            listener.onFilterClicked(Boolean.TRUE.equals(mIsSelected),
                    mSubjectId == null ? "" : mSubjectId, mCourseId == null ? "" : mCourseId);
        }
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        getRoot().setOnClickListener(mClickListener != null ? this::onChipClick : null);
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
