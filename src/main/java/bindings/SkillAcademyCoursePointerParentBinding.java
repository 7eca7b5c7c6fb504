/*
 * Gives typed access to a title text and a RecyclerView of an inflated root, binding no data into
 * them. The views are collected by id into a three-slot array and passed to the superclass as
 * slots 1 and 2. invalidateAll then requests a rebind, whose executeBindings only resets the dirty
 * mark.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.BaseRecyclerBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout skill_academy_course_pointer_parent: the views of BaseRecyclerBinding in its order, no variables.
 */
public class SkillAcademyCoursePointerParentBinding extends BaseRecyclerBinding {
    /**
     * Slot 0 is the root, so the title takes slot 1 and the list slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyCoursePointerParentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SkillAcademyCoursePointerParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No expressions exist to evaluate, so clearing mDirtyFlags is the whole rebind and
     * hasPendingBindings turns false.
     */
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

    /**
     * The superclass was given 0 observed fields, so there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
