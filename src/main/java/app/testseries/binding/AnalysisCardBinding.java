/*
 * Binds the performance-card layout, which has no variables. The constructor walks the inflated
 * tree once with mapBindings, using sViewsWithIds to place each view that has an id into a fixed
 * slot. It then casts the slots, in order, for the superclass constructor. A dirty flag drives the
 * rebind cycle, but with nothing to bind, executeBindings only clears it.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * CardContentBase for item_test_series_analysis_performance_card: the root and the views below by id; no variables.
 */
public class AnalysisCardBinding extends CardContentBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 through 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.icon1, 2);
        sViewsWithIds.put(R.id.icon2, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.icon3, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.detail_text, 8);
        sViewsWithIds.put(R.id.extra_text, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
        sViewsWithIds.put(R.id.badge_text, 11);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public AnalysisCardBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root plus the eleven mapped views. It must stay at least one
        // more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AnalysisCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view later. invalidateAll
        // then requests the first, empty, bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is accepted by this layout's binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
