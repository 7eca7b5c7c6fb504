/*
 * Binds a layout holding a single text view, which is found by id and handed to the base class,
 * and keeps one dirty bit that marks whether a rebind is pending. The constructor maps the view,
 * registers the root and calls invalidateAll. executeBindings only clears the bit, and setVariable
 * and onFieldChange accept nothing.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ShimmerItemLayout;

/**
 * Binding of layout skill_academy_course_project_title_item: the ShimmerItemLayout views, ids from the base's field names.
 */
public class SkillAcademyCourseProjectTitleItemBinding extends ShimmerItemLayout {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the title id to slot 1, the only slot after the root; the private constructor casts
        // that slot to TextView.
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.project_title, 1);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyCourseProjectTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, root and title; sIncludes is null because no other binding is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SkillAcademyCourseProjectTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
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
            // Any set bit counts as pending, including the all-ones start value.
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
