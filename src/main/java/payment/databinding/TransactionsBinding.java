/*
 * Maps a transactions layout into TransactionsBaseBinding: a five-slot array holds the root, three
 * views found by id and one included empty-state layout. The constructor adopts the include as a
 * child binding. Invalidation, pending checks and execution are each forwarded to it after this
 * binding's own dirty flag is handled.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class TransactionsBinding extends TransactionsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose include fills slot 2; slots 1, 3 and 4 are the loading view,
        // refresh container and list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"no_transactions_card"},
            new int[] {2},
            new int[] {R.layout.no_transactions_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_loading, 1);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.transactions_recycler_view, 4);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public TransactionsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The root in slot 0 becomes the base rootLayout, so no private root field is needed.
        super(component, root, 1
            , (android.view.View) bindings[1]
            , (payment.databinding.EmptyStatusBindingBase) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.noTransactionsInclude);;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are zeroed first, under the lock; the include then runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(noTransactionsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noTransactionsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 2L and then invalidates the include so a single rebind refreshes both.
                mDirtyFlags = 2L;
        }
        noTransactionsInclude.invalidateAll();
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
