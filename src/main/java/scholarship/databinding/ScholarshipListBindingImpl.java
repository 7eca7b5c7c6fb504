/*
 * Fills ScholarshipListBinding's fields from the inflated layout and keeps the included not-found
 * binding in step with it. mapBindings uses sIncludes to create the included binding in slot 2 and
 * sViewsWithIds to place the other views. The constructor then registers that child with
 * setContainedBinding. From then on, every invalidation, pending check and rebind is passed on to
 * the child too, so the child is redrawn together with its parent.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.scholarship_module.R;

/**
 * Binding of layout scholarship_test_detail_fragment: the views with ids, no variables.
 */
public class ScholarshipListBindingImpl extends ScholarshipListBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 retry, 2 the include, 3 the recycler and 4 the logo. This
        // size must equal the count passed to mapBindings.
        sIncludes = new IncludedLayouts(5);
        // The not-found state is included under the root, in slot 2.
        sIncludes.setIncludes(0, new String[]{"empty_state_no_scholarship_test"},
            new int[]{2}, new int[]{R.layout.empty_state_no_scholarship_test});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry, 1);
        sViewsWithIds.put(R.id.scholarship_recycler, 3);
        sViewsWithIds.put(R.id.logo_icon, 4);
    }
    private long mDirtyFlags = -1L;

    public ScholarshipListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScholarshipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (EmptyStateNoScholarshipTestBinding2) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registering the child makes it the contained binding of this one, so a rebind the child
        // requests goes through this binding.
        setContainedBinding(includeTestNotFound);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        includeTestNotFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this flag or the child has work. For example, a flag of 0
        // with a dirty child still returns true.
        return includeTestNotFound.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTestNotFound);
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
