/*
 * Binds a layout holding a loading view and a RecyclerView, with no data variables, so its work is
 * placing the found views into the parent's fields and tracking a dirty flag. The public
 * constructor walks the root with mapBindings into a three-slot array. The private constructor
 * passes slots 2 and 1 to the parent and tags the root. executeBindings only clears the flag,
 * because nothing is bound from data.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class AllCoursesBinding extends RecyclerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills, and slot 0 is the root, so an array
        // of size 3 covers slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_items, 1);
        sViewsWithIds.put(R.id.all_courses_rv, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Starts with all bits set, so the binding reports pending work until the first pass. Only
    // zero versus nonzero is ever checked.
    private long mDirtyFlags = -1L;

    public AllCoursesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private AllCoursesBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (RecyclerView) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, once the view is held in
        // a field.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
