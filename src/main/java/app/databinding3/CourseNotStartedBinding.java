/*
 * Binds a layout with a ConstraintLayout root and five views, handing them to the base class by
 * slot. It holds no variables, so binding reduces to a dirty flag that invalidateAll sets and
 * executeBindings clears; hasPendingBindings reports whether that flag is nonzero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseNotStartedBinding extends ButtonCardBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 5 of the array mapBindings fills; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.course_not_started_iv, 1);
        sViewsWithIds.put(R.id.course_start_tv, 2);
        sViewsWithIds.put(R.id.course_start_date_tv, 3);
        sViewsWithIds.put(R.id.meanwhile_tv, 4);
        sViewsWithIds.put(R.id.explore_your_study_plan_mb, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long dirtyFlags = -1;

    public CourseNotStartedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseNotStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes views in its own order: course_start_date_tv from slot 3 comes
        // before course_start_tv from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last so the binding starts out pending and is rebound once the library handles the
        // request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronizes with invalidateAll, which can write the flag from another thread.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
