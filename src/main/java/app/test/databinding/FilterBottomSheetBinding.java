/*
 * Binds a bottom sheet layout whose root includes a divider layout with its own binding, plus the
 * clear_all and apply_filters views found by id. Every lifecycle call is passed on to the included
 * binding: invalidateAll invalidates it, hasPendingBindings is true if either binding is dirty,
 * and executeBindings runs it after clearing this binding's flag. The class itself has no
 * variables, so setVariable and onFieldChange always return false.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class FilterBottomSheetBinding extends ButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains one include of divider_horizontal, whose binding fills slot
        // 1. Its layout id comes from the ui package's R, while the view ids below use the test
        // package's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {1}, new int[] {R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.clear_all, 2);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.apply_filters, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public FilterBottomSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the included binding. The parent receives slot 3
        // (apply_filters), slot 1 (the include) and slot 2 (clear_all), in that order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (app.layouts.SingleViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Ties the included binding to this one as its container, before the first invalidateAll.
        setContainedBinding(this.includedLayout);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is 0x2, one bit above the single local field, where bindings that
                // declare no local fields use 0x1.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
