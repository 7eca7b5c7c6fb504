/*
 * Binds the state exam layout, a SearchView and a RecyclerView under a ConstraintLayout root, with
 * no variables or expressions. Construction maps three slots, hands the two views to the base,
 * tags the root with this binding and queues one rebind, which only clears the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class StateExamBindingImpl extends StateExamBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.exam_category_search_sv, 1);
		sViewsWithIds.put(R.id.state_exam_grid_rv, 2);
	}
	// Non-zero while a rebind is pending
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	public StateExamBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root at 0, exam_category_search_sv at 1 and state_exam_grid_rv at 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private StateExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (SearchView) bindings[1]
			, (RecyclerView) bindings[2]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the tag that mapBindings used to find the root, so the view's tag no longer holds
		// it.
		this.rootLayout.setTag(null);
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

    /**
     * Rejects any variable id with false, because the layout declares none.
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
