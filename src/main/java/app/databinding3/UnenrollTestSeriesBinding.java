/*
 * Binds a layout with a root ConstraintLayout, a list and an included empty-state layout, and
 * hands the included binding and the list to the ListHeaderBinding parent. No variables are bound.
 * The binding work is one dirty bit for this class, plus passing invalidation, pending checks and
 * execution on to the included binding held in header.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class UnenrollTestSeriesBinding extends ListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // The empty-state layout sits directly under the root (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_purchased_test_series_unenrolled_empty"}, new int[]{1}, new int[]{R.layout.include_purchased_test_series_unenrolled_empty});

        sViewsWithIds = new SparseIntArray();
        // The list is slot 2, found by id.
        sViewsWithIds.put(R.id.unenroll_test_series_rv, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public UnenrollTestSeriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                        , sViewsWithIds));
    }

    private UnenrollTestSeriesBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 1 is the number of tracked fields, which here is the included empty-state binding in
        // slot 1.
        super(bindingComponent, root, 1
                , (MaterialTextIconBinding) bindings[1] /*Unenrolled Empty View*/
                , (RecyclerView) bindings[2]
        );
        // rootLayout is slot 0; its marker tag is cleared once it is held.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this parent.
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding makes this binding report pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the included field, so 0x2 is the full-rebind bit.
            this.mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it also rebinds fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // After the flag is cleared, the included binding's pending work runs as part of this
        // pass.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
