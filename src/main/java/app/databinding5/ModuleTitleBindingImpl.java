/*
 * Binds a module title layout: a ConstraintLayout root holding a single TextView. The static table
 * places title_tv in slot 1, and the private constructor passes that TextView to the
 * SingleTextBaseBinding constructor while keeping the root as titleContainer. No variables or
 * expressions exist, so a binding pass only clears the dirty flag, and setVariable rejects every
 * id.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class ModuleTitleBindingImpl extends SingleTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout titleContainer;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1 before any pass runs.
     */
    private long mDirtyFlags = -1;

    static {
        // With the root at slot 0 and the title at slot 1, the array needs 2 slots. This is the
        // count handed to mapBindings.
        sViewsWithIds.put(R.id.title_tv, 1);
    }

    public ModuleTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ModuleTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the title TextView goes to the base class. The root is kept here as titleContainer.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.titleContainer = (ConstraintLayout) bindings[0];
        this.titleContainer.setTag(null);
        // The root's tag is cleared before setRootTag links this binding to it.
        setRootTag(root);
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
