/*
 * Exposes the lesson name text of a completed-lesson row as a field, found by id in the inflated
 * tree. The constructors build a two-slot array with mapBindings, read slot 1 into lessonName,
 * clear the root's tag and register this binding on the root before invalidateAll. With no
 * variables, executeBindings only resets the dirty flag that invalidateAll sets, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout lesson_completed_item: the views with ids, no variables.
 */
public class LessonCompletedItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Uses the lesson_name_tv id of the base_course resource class; its slot 1 fits inside the
        // array size 2 passed to mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.lesson_name_tv, 1);
    }

    public final TextView lessonName;
    private long mDirtyFlags = -1L;

    public LessonCompletedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LessonCompletedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lessonName = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
