/*
 * Binds a course list layout that has no data variables. The constructor maps three view slots,
 * passes the RecyclerView and an included view to RecyclerListBinding5, and keeps the root
 * ConstraintLayout itself. One dirty flag under the instance lock records whether a rebind is
 * pending, and executeBindings only clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class CourseListBinding2 extends RecyclerListBinding5 {

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    /**
     * Because includes is null, the view with id include8 is mapped as a plain View rather than as
     * a nested binding.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include8, 1);
        viewsWithIds.put(R.id.course_list_rv, 2);
    }

    public CourseListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, and 1 and 2 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CourseListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (View) bindings[1]);
        // Starts fully dirty; invalidateAll at the end of the constructor sets it to 1, so a new
        // binding reports pending work until its first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are tracked.
        return false;
    }
}
