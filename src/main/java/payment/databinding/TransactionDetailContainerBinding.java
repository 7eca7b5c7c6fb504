/*
 * Binds a FrameLayout root that includes another layout. mapBindings fills a two-slot array using
 * sIncludes, and the constructor passes the included OrderDetailsBinding and the FrameLayout to
 * the superclass. It then registers the included binding as contained, and from then on the parent
 * drives the child. invalidateAll invalidates the child too, hasPendingBindings consults it, and
 * executeBindings runs the child's pending bindings after clearing the parent's flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class TransactionDetailContainerBinding extends IncludedOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 2 matches the binding array; setIncludes(0, ...) attaches the include to the view
        // in slot 0, the FrameLayout root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // item_transaction_detail is included under the root at binding index 1
        sIncludes.setIncludes(0
                , new String[]{"item_transaction_detail"}
                , new int[]{1}
                , new int[]{R.layout.item_transaction_detail});
        // No views are looked up by id; both slots are filled through the root and the include.
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public TransactionDetailContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TransactionDetailContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (payment.databinding.OrderDetailsBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // Links orderDetails to this binding, so the child's rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.orderDetails);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The parent's flag is cleared first; then the child's own pending bindings are executed
        // in the same pass.
        executeBindingsOn(orderDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still owes a pass.
        if (orderDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1; this class only tests for zero, so any non-zero value
            // marks a pending pass.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the parent requests a rebind, so executeBindingsOn has
        // pending work to apply when the pass runs.
        orderDetails.invalidateAll();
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
