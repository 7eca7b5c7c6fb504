/*
 * Binds a practice-courses screen: a root ConstraintLayout, one id-mapped view and a RecyclerView,
 * with the last two passed to the RecyclerContainerBinding base. There are no variables, so a
 * rebind only clears the dirty flag, which invalidateAll sets and hasPendingBindings reads.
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

public class PracticeCoursesBinding extends RecyclerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Because sIncludes is null, include9 is mapped as a plain view at slot 1, not as a child
        // binding.
        sViewsWithIds.put(R.id.include9, 1);
        sViewsWithIds.put(R.id.practice_courses_rv, 2);
    }

    public PracticeCoursesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, include9 and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private PracticeCoursesBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches onFieldChange
        // returning false.
        super(component, root, 0, (View) bindings[1], (RecyclerView) bindings[2]);

        mboundView0 = (ConstraintLayout) bindings[0];
        // The root is kept here rather than in the base, and its mapping tag is cleared before
        // setRootTag attaches this binding.
        mboundView0.setTag(null);

        setRootTag(root);

        // Schedules the first rebind, so hasPendingBindings is true until it runs.
        invalidateAll();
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
