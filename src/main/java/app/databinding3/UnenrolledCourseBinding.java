/*
 * Binds the unenrolled-courses screen: a list at slot 2 and an included empty-state layout whose
 * binding sits at slot 1. Both are under a root ConstraintLayout at slot 0, which also hosts the
 * include. The superclass stores the include as title. This class parents it, passes every
 * invalidate, execute and pending check down to it, and has no bindings of its own.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class UnenrolledCourseBinding extends RecyclerWithToolbarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes                   = new IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    // views
    private final ConstraintLayout mRootLayout;

    static {
        // setIncludes(0, …) places the include inside the view at slot 0 and stores its binding at
        // slot 1. That is the index the constructor later casts to TitleIconBinding2.
        sIncludes.setIncludes(0, new String[] {"include_purchased_course_unenrolled_empty"},new int[] {1},new int[] {R.layout.include_purchased_course_unenrolled_empty});
        sViewsWithIds.put(R.id.unenroll_course_rv, 2);
    }
    public UnenrolledCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnenrolledCourseBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root,1
                , (TitleIconBinding2)$bindings[1]
                ,(RecyclerView)$bindings[2]

        );

        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        // Parenting has to wait until super has assigned title.
        setContainedBinding(title);setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the include keeps this binding pending, so a flag of 0 here is not
        // enough on its own.
        if(title.hasPendingBindings()){
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
