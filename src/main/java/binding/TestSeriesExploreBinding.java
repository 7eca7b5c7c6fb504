/*
 * Collects the six views of a test-series explore screen, which are the back and logo images, the
 * title, the search card and its text, and the list. It passes them to the superclass in that
 * fixed order. Construction then tags the root with this binding and marks a pass pending. The
 * flag methods only report or clear that state, and setVariable and onFieldChange accept nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.testseries.binding.FragmentStateTestSeriesExploreBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout fragment_state_test_series_explore: the views of FragmentStateTestSeriesExploreBinding in its order, no variables.
 */
public class TestSeriesExploreBinding extends FragmentStateTestSeriesExploreBinding {
    /**
     * Ids take slots 1 to 6 in the order the superclass constructor expects them. Slot 0 is the
     * root, so the array size is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.state_logo_iv, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search_card, 4);
        sViewsWithIds.put(R.id.search_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    private long mDirtyFlags = -1L;

    public TestSeriesExploreBinding(DataBindingComponent bindingComponent, View root) {
        // Uses a size of 7 to match the six ids plus the root. A smaller size would leave a slot
        // out of range for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TestSeriesExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here must match the superclass constructor. For example, swapping
        // slots 3 and 5 would put the search text into the title field without any error.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (MaterialCardView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding so that it can be retrieved from the view.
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
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // with.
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
        // No variable id is recognised, so callers get false for any value they try to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
