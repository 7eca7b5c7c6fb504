/*
 * Binds a search-style options panel whose root is a LinearLayoutCompat. Seven views are located
 * by id into an eight-slot array and cast into the SearchBaseBinding fields, while the root is
 * kept privately. No includes, variables or observable fields exist, so the only state is one
 * dirty-flag word.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class MoreOptionsBinding extends SearchBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root; ids fill slots 1 to 7, and the array size of 8 passed to
        // mapBindings covers them all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_iv, 1);
        sViewsWithIds.put(R.id.container_cl, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.search_et, 4);
        sViewsWithIds.put(R.id.more_pp_rv, 5);
        sViewsWithIds.put(R.id.tv_no_item, 6);
        sViewsWithIds.put(R.id.space, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout22;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MoreOptionsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private MoreOptionsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // A local-field count of 0 matches the absence of observable fields; the seven casts
        // follow the superclass's parameter order, not slot order.
        super(component, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout22 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is reset, then setRootTag tags the inflated view with this binding.
        this.rootLayout22.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L marks a full rebind as pending; executeBindings has no expressions to
                // evaluate and only zeroes it.
                mDirtyFlags = 1L;
        }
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
