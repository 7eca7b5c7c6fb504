/*
 * Binds a layout whose ConstraintLayout root holds one included divider_horizontal layout and no
 * binding expressions of its own. Construction maps the root and the included binding into a
 * two-slot array, passes slot 1 to the parent as dividerLayout, registers it as a child and marks
 * everything dirty. Afterwards executeBindings, hasPendingBindings and invalidateAll each act on
 * this binding's dirtyFlags and then forward to dividerLayout, so the two bindings behave as one
 * unit.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class DividerIncludeBinding extends ContentWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root, 1 for the included dividerLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the view holding the include, 1 is the array slot the included binding lands
        // in, and R.layout.divider_horizontal is the layout bound there.
        sIncludes.setIncludes(0
            , new String[] {"divider_horizontal"}
            , new int[] {1}
            , new int[] {R.layout.divider_horizontal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DividerIncludeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array: index 0 with the root and index 1 with the
        // included divider's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DividerIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SingleViewBinding) bindings[1]
            );
        // Registers dividerLayout as a child so lifecycle and rebind calls reach it; it must run after
        // super has assigned dividerLayout.
        setContainedBinding(dividerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(dividerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dividerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true; executeBindings resets it
            // to 0.
            dirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full rebind reaches the dividerLayout.
        dividerLayout.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
