/*
 * Wraps a root ConstraintLayout that holds a single FrameLayout container and hands that container
 * to its parent binding; there are no variables or observables. mapBindings fills a 2-slot array,
 * slot 0 the root and slot 1 the container, and the dirty flag goes through the same set, clear
 * and report cycle as the other bindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class QuestionContainerBinding extends FrameBinding {

    /**
     * Null: no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * The root ConstraintLayout from slot 0, kept apart from the container passed to the parent.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a bind pass is pending; accessed only under a lock on this object.
     */
    private long dirtyFlags;

    public QuestionContainerBinding(DataBindingComponent bindingComponent, View view) {
        // 2 slots: the root and the single mapped container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The only mapped id; it fills slot 1.
        sparseIntArray.put(R.id.asm_test_question_container, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding dirty.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private QuestionContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The container must be a FrameLayout, or the cast throws ClassCastException when the
        // binding is built.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tag mapBindings matched on the root before setRootTag reuses it.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind pass after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, since the local field count is 0.
        return false;
    }
}
