/*
 * Binds a layout that includes a toolbar layout. mapBindings places the root in slot 0, the
 * included layout's binding in slot 1 and a FrameLayout in slot 2. The included binding is
 * registered as a child, and invalidateAll, hasPendingBindings and executeBindings each forward to
 * it after handling this binding's own dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class SyriLinBindingImpl extends SyriLinBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Under slot 0, the include named include_toolbar_back_arrow gets slot 1 and that layout
        // resource, so mapBindings stores a binding object there, not a View.
        includes.setIncludes(0
            , new String[]{"include_toolbar_back_arrow"}
            , new int[]{1}
            , new int[]{R.layout.include_toolbar_back_arrow});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.super_landing_activity_fl, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SyriLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SyriLinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (IconTextBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers toolbarInclude as a contained binding of this one.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts too, so this returns true even when
        // this binding's own flag is 0.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding's own flags are cleared first, then the toolbar's bindings run through
        // executeBindingsOn.
        executeBindingsOn(toolbarInclude);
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
