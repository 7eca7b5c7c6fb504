/*
 * Connects the views of item_course_exam_list_rv_activity to the fields of FrameToolbarBinding and
 * keeps the included toolbar binding in step with this one. The constructor maps the layout into a
 * slot array, passes slots 1 and 2 to the base, and registers the toolbar as a contained binding.
 * It then marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding's own flag first and then pass on to the toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_course_exam_list_rv_activity: the views of FrameToolbarBinding in its order, no variables.
 */
public class CourseExamListBinding extends FrameToolbarBinding {
    /**
     * Three slots: 0 is the root, 1 is the frame view, and 2 is the included toolbar_default
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include is a child of slot 0, the root, and its binding lands in slot 2.
        sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {2}, new int[] {R.layout.toolbar_default});
        sViewsWithIds.put(R.id.frame, 1);
    }

    /**
     * The constructor's invalidateAll replaces this starting value with 0x1, the only dirty bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public CourseExamListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CourseExamListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ToolbarActivityBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding, so the toolbar is rebound together with this
        // one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the toolbar's own locking never nests inside this
        // binding's lock.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, so a rebind is reported as pending while either
        // binding is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings at once, so one pass here also brings the toolbar up
        // to date.
        executeBindingsOn(toolbar);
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
