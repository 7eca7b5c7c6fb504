/*
 * Binds an exam screen layout: a ConstraintLayout root, a FragmentContainerView and an included
 * toolbar_default layout whose binding lives in the superclass field includedBar. The parent owns
 * no expressions, so a rebind clears its own flag and then runs the toolbar's pending bindings.
 * invalidateAll and hasPendingBindings likewise reach into the toolbar. The constructor registers
 * the toolbar as contained before invalidating, so both are marked dirty together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.tbapp.R;

public class ExamActivityBinding3 extends FragmentHostBinding2 {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Three slots: the include declared on the root (slot 0) places its binding at slot 1, and
        // the fragment container id maps to slot 2.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.exam_activity_fl, 2);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ExamActivityBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Runs the toolbar's own executeBindings after this binding's flag has been cleared.
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the toolbar alone is enough for this binding
        // to report pending.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    private ExamActivityBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (FragmentContainerView) bindings[2]
                , (ToolbarActivityBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests are routed through the
        // parent; this happens before invalidateAll, which also calls into includedBar.
        setContainedBinding(this.includedBar);
        setRootTag(view);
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
