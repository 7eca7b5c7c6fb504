/*
 * Wraps an included include_test_pass_card layout. mapBindings builds the child as a
 * PassDetailBinding in slot 1, under root slot 0, and it goes to WrapperItemBinding as content.
 * The child is contained, so invalidateAll, hasPendingBindings and executeBindings forward to it.
 * This binding's own pass only clears its flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TestPassIncludeBinding extends WrapperItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_test_pass_card"}, new int[] {1}, new int[] {com.dornerio.tbapp.R.layout.include_test_pass_card});
        // Null because the only non-root element is the include, which sIncludes already
        // describes.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long dirtyFlags = -1L;
    public TestPassIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TestPassIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a binding, not a view, so it is cast to PassDetailBinding.
        super(bindingComponent, root, 1
            , (PassDetailBinding) bindings[1]
            );
        // Registers content as a child, so its rebind requests route through this binding and it
        // runs in this binding's pass.
        setContainedBinding(content);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's own bit. Invalidating content as well makes a full refresh
                // reach the included card.
                dirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in content counts as pending here, because executeBindings runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The child's pass runs after this binding's flag is cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(content);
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
