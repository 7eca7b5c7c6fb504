/*
 * Data binding for the test series tab screen. Three views found by id, a loader view, a
 * RecyclerView and a ShimmerFrameLayout, are mapped into slots 1 to 3 and passed to the base class
 * in that order, with the root in slot 0. No variables are bound, so each rebind only resets the
 * dirty flag, and setVariable turns down every id.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.ShimmerRecyclerBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout test_series_tab_fragment: the views of ShimmerRecyclerBinding in its order, no variables.
 */
public class TestSeriesTabFragmentBinding extends ShimmerRecyclerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the slot in the array that mapBindings fills. The private constructor
        // reads slot 1 as a plain View, slot 2 as the RecyclerView and slot 3 as the
        // ShimmerFrameLayout, so changing a number here means changing the matching cast there,
        // and the array size of 4 must stay one more than the highest slot.
        sViewsWithIds.put(R.id.exam_fragment_loader, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.shimmer_loader, 3);
    }

    private long mDirtyFlags = -1L;

    public TestSeriesTabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TestSeriesTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
