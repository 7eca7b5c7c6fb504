/*
 * Binds an activity layout made of an included toolbar layout and a FrameLayout inside a
 * ConstraintLayout root. The included layout becomes a child binding in slot 1, and this binding
 * drives it. invalidateAll invalidates the child too, executeBindings runs its pending bindings,
 * and hasPendingBindings is true if either one has work. The local dirty value is 2, which leaves
 * bit 0 for the one local field declared to the super constructor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ExamActivityBinding2 extends FrameContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view at index 0, the root, and its binding goes to slot 1.
        // The size 3 matches the binding count passed to mapBindings.
        includes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.exam_activity_fl, 2);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ExamActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ExamActivityBinding2.includes, ExamActivityBinding2.viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after the lock is released and only when the local flags are
        // zero. A nonzero local flag returns true before reaching it.
        if(this.contentBinding.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 2;
        }
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    private ExamActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((FrameLayout)bindings[2]), ((ToolbarActivityBinding)bindings[1]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        // Records this binding as the child's container, so the child's rebinds go through this
        // binding.
        this.setContainedBinding(this.contentBinding);
        this.setRootTag(root);
        this.invalidateAll();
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
