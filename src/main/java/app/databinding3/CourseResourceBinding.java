/*
 * Maps the views of a course-resource layout onto the typed fields of ScrollableFabBinding and
 * runs a rebinding cycle that carries no data variables. The public constructor calls mapBindings
 * to fill a 10-slot array, and the private constructor casts each slot into the base class. It
 * then links the included no-data layout's binding as a child. mDirtyFlags holds the pending
 * state: invalidateAll marks it and requests a rebind, executeBindings clears it and then binds
 * the child, and hasPendingBindings checks both.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseResourceBinding extends ScrollableFabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Capacity 10 matches the slot count given to mapBindings. setIncludes on index 0 records
        // that the root view holds one include, and that include's binding is stored in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"layout_course_resource_no_data"},
            new int[] {2},
            new int[] {R.layout.layout_course_resource_no_data});
        // Each slot number here must match the index read in the private constructor. For example,
        // loading_view maps to slot 1, which reaches the base class as its plain View argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loading_view, 1);
        viewsWithIds.put(R.id.bottom_strip_tv, 3);
        viewsWithIds.put(R.id.nested, 4);
        viewsWithIds.put(R.id.host, 5);
        viewsWithIds.put(R.id.subject_recycler, 6);
        viewsWithIds.put(R.id.section_recycler, 7);
        viewsWithIds.put(R.id.filter_btn, 8);
        viewsWithIds.put(R.id.section_btn, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, so no data can be pushed into this binding through the
        // generic setter.
        return false;
    }

    public CourseResourceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because that constructor only
        // casts entries of the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CourseResourceBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[5]
            , (View) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (ButtonTwoTextBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag was only needed to locate this view while mapping, so it is cleared once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        // Links the include to this binding so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.includedItem);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because it touches includedItem, which the base constructor has just set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the no-data layout.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The flag is cleared under the lock before the child is bound. An invalidateAll that
            // arrives meanwhile sets it again and is not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
