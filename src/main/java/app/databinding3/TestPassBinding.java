/*
 * Binds a screen made of two included layouts under a ConstraintLayout root, held by
 * ToolbarContentBinding as the nested bindings actionsMenu (WrapperItemBinding) and info
 * (SingleIncludeBaseBinding). Both are registered as contained bindings, and invalidateAll,
 * hasPendingBindings and executeBindings each pass on to them, so the screen settles only when all
 * three have no pending work. This binding has no variables of its own.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;
import payment.databinding.SingleIncludeBaseBinding;

public class TestPassBinding extends ToolbarContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root (index 0) at slots 1 and 2; the layout names and
        // resource ids are given in that same order and come from two different R classes.
        sIncludes.setIncludes(0, new String[] {"test_pass_starts_from_item", "test_pass_item"},
                new int[] {1, 2},
                new int[] {R.layout.test_pass_starts_from_item, com.dornerio.tbapp.R.layout.test_pass_item});
        // No plain views are looked up by id, so the id table is null.
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public TestPassBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0;
        }
        // The nested bindings run on every pass, whatever the flag held, because the flag is not
        // checked here.
        executeBindingsOn(actionsMenu);
        executeBindingsOn(info);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                        return true;
                    }
            }
        if (actionsMenu.hasPendingBindings()) {
                    return true;
                }
        if (info.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
            }
        actionsMenu.invalidateAll();
        info.invalidateAll();
        requestRebind();
    }
    private TestPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (WrapperItemBinding) bindings[2]
                , (SingleIncludeBaseBinding) bindings[1]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setContainedBinding(info);
        setContainedBinding(actionsMenu);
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
