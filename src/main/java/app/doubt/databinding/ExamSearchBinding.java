/*
 * Binds a five-slot layout with no variables or included layouts. mapBindings resolves the views
 * by id, and the private constructor hands them to the base fields in its own order and schedules
 * the first rebind through invalidateAll. mDirtyFlags is read and written under this object's lock
 * and is the only state; executeBindings just clears it.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dornerio.tbapp.doubt.R;

public class ExamSearchBinding extends ExamSearchBaseBinding {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;

	public ExamSearchBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
			// No local fields, so the own bit is 1L << 0 = 1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	private ExamSearchBinding(DataBindingComponent bindingComponent,
	                          View root, Object[] bindings) {
		// Slot 0 is the root and doubles as rootCoordinator, so no separate root field is kept.
		// Slots 3 and 4 are passed in reverse, so slot 4 becomes searchRecycler.
		super(bindingComponent,
				root,
				0,
				(AppBarLayout) bindings[1],
				(SearchView) bindings[2],
				(CoordinatorLayout) bindings[0],
				(RecyclerView) bindings[4],
				(RecyclerView) bindings[3]
		);
		this.rootCoordinator.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appbar, 1);
		sViewsWithIds.put(R.id.exam_sv, 2);
		sViewsWithIds.put(R.id.subjects_rv, 3);
		sViewsWithIds.put(R.id.search_rv, 4);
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
