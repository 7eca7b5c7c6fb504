/*
 * Gives typed access to the onboarding search page by mapping five id-bearing views and passing
 * them, in index order, to CouponBaseBinding. Construction tags the root with this binding and
 * requests one rebind, which only resets the dirty flag. Unlike the other bindings here,
 * setVariable reports every variable as not handled.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;
import databinding.CouponBaseBinding;

/**
 * Binding of layout onboarding_search_fragment: the views of CouponBaseBinding in its order, no variables.
 */
public class OnboardingSearchFragmentBinding extends CouponBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 5 must match the casts in the private constructor; index 0 is the root.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.navigate_back_button, 3);
        sViewsWithIds.put(R.id.onboarding_search_sv, 4);
        sViewsWithIds.put(R.id.results_recycler, 5);
    }

    private long mDirtyFlags = -1L;

    public OnboardingSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // null means no included layouts are mapped; 6 is the array length, five ids plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OnboardingSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three views are cast only to View; only the search view and the list get
        // specific types.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (SearchView) bindings[4],
                (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L equals 1: it marks the binding dirty until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Gives the same result as returning the comparison directly, read under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable set on this binding is reported as not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
