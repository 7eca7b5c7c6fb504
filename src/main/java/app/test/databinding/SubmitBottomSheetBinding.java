/*
 * Binds a ConstraintLayout root holding a single RecyclerView to SubmitBottomSheetBaseBinding
 * through a two-slot array from ViewDataBinding.mapBindings. The layout declares no variables or
 * observed fields, so the only state is mDirtyFlags: 1 after invalidateAll, 0 after
 * executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SubmitBottomSheetBinding extends SubmitBottomSheetBaseBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * One id, fragment_submit_bottomsheet_tv, sits at slot 1; with the root at slot 0 the array
     * size is 2.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.fragment_submit_bottomsheet_tv, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubmitBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private SubmitBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 1 is cast to RecyclerView, so the layout must give that id to a
        // RecyclerView or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since nothing in this layout can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
