/*
 * Maps a course-search layout onto FrameBinding: a ConstraintLayout root, a toolbar include and a
 * FrameLayout container. Construction calls mapBindings to fill a 3-slot array, hands slots 1 and
 * 2 to the base class, and links the toolbar's binding as a child. After that, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and forward each step to the included
 * toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseSearchBinding extends FrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 holds the root, slot 1 the toolbar include's binding and slot 2 the frame, three
        // slots in all.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
            new String[] {"toolbar_course_search"},
            new int[] {1},
            new int[] {R.layout.toolbar_course_search});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rootCourseSearchFl, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public CourseSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the number of slots the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CourseSearchBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The frame from slot 2 and the toolbar binding from slot 1 become the base class's
        // fields. The include must be cast to ToolbarIncludeBinding to fit the base class.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (ToolbarIncludeBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, which is kept only as a local field.
        this.rootLayout.setTag(null);
        // Child rebind requests now go through this binding.
        setContainedBinding(this.includedItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is the only bit this class sets.
                mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked first under the lock. The child is asked only when this binding
        // has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child binds means an invalidate that arrives during binding
            // leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
