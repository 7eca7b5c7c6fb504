/*
 * Binds a layout of a constraint layout root with two text views, an image view and a recycler
 * view. mapBindings walks the root once into a five-slot array. The four child views are cast and
 * passed to the superclass, and the root stays in a private field. After tagging the root,
 * invalidateAll marks the binding dirty and requests a rebind, which clears the flag and writes
 * nothing to the views.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class ExamSelectBinding extends ImageListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_tv, 1);
        viewIdToIndex.put(R.id.down_iv, 2);
        viewIdToIndex.put(R.id.minimize_tv, 3);
        // The array passed to mapBindings has 5 slots: the 4 mapped ids plus slot 0 for the root.
        viewIdToIndex.put(R.id.exam_select_rv, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ExamSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
    }
    private ExamSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor: image view (slot 2), recycler view
        // (4), then the two text views (3, then 1). A view of the wrong type in any slot throws
        // ClassCastException here at construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects every variable id by returning false, as this layout has none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
