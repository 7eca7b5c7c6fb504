/*
 * Binds a toolbar layout and passes its parts to the ToolbarImageBinding constructor. mapBindings
 * fills a three-slot array with the Toolbar root in slot 0, the binding of the included
 * toolbar_mutiple_textviews layout in slot 1 and the navigation ImageView in slot 2. The inherited
 * contentBinding is registered as a child, and invalidateAll, hasPendingBindings and
 * executeBindings each handle the private dirty mask before forwarding to it.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ToolbarBinding extends ToolbarImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // The root (slot 0) holds one include, whose binding lands in slot 1 and is cast to
        // ToolbarTitleBaseBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_mutiple_textviews"},
            new int[]{1}, new int[]{com.dornerio.tbapp.ui.R.layout.toolbar_mutiple_textviews});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv, 2);
    }

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count given to ViewDataBinding. Slot 1 must hold a
        // ToolbarTitleBaseBinding, or the cast fails.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (app.layouts.ToolbarTitleBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.toolbar.setTag(null);
        // toolbar and contentBinding are inherited fields; registering contentBinding makes its
        // rebinds part of this binding's pass.
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0;
        }
        // The child runs after the mask is cleared, outside the lock.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyBits = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both.
        contentBinding.invalidateAll();
        requestRebind();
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
