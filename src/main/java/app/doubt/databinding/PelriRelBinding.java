/*
 * Binds a layout holding a toolbar include, an empty-state include, a RecyclerView and a button.
 * mapBindings fills five slots: the root at 0, both includes at 1 and 2 directly inside the root,
 * and two ids at 3 and 4. The constructor casts these into the base fields and registers both
 * includes. Every override passes through to both includes, so one call keeps all three bindings
 * in step.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.ui.R;

import app.layouts.ToolbarImageBinding;

public class PelriRelBinding extends PelriRelBindingBase {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(5);
        // Names, slots and layout ids line up by position: the first include goes to slot 1 and
        // the second to slot 2. The two layout resources come from different R classes.
        includes.setIncludes(0, new String[]{"toolbar_default_base", "common_empty_state"}, new int[]{1, 2}, new int[]{R.layout.toolbar_default_base, com.dornerio.tbapp.doubt.R.layout.common_empty_state});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.doubt_rv, 3);
        viewIdMap.put(com.dornerio.tbapp.doubt.R.id.answer_now_bt, 4);
    }

    public PelriRelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
        // Both includes run in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Two local fields go to super, so 4L is the invalidate-all bit.
            dirtyFlags = 4L;
        }
        this.dividerBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    private PelriRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar include from slot 1 is stored in the base field named dividerBinding.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (RecyclerView) bindings[3]
                , (EmptyStateBaseBinding) bindings[2]
                , (ToolbarImageBinding) bindings[1]
        );
        setContainedBinding(this.emptyStateBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        // Called last, so the rebind it schedules sees both includes registered.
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
