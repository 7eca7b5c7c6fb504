/*
 * Maps a divider view and a RecyclerView into slots 1 and 2, passes them to ViewRecyclerBinding
 * and keeps one dirty flag; with no variables, executeBindings only resets that flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout recommendation_fragment: the views of ViewRecyclerBinding in its order, no variables.
 */
public class RecommendationBinding extends ViewRecyclerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * All ones until invalidateAll sets 0x1; zero only after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecommendationBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids. An id missing from the inflated tree leaves
        // its slot null, and null is passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecommendationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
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
        // Declines every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
