/*
 * Binds a pull-to-refresh list. Three slots are mapped: the RecyclerView in slot 2 and the
 * SwipeRefreshLayout in slot 1 go to the base class in that order, and slot 0 is kept as the root
 * layout. With no variables, executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;

public class RefreshListBinding extends RefreshListBaseBinding2 {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.pull_to_refresh_common_container, 1);
		VIEWS.put(R.id.blogCommonCategoryArticlesRV, 2);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag, and requestRebind then schedules executeBindings to clear
			// it.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The RecyclerView in slot 2 is passed ahead of its container in slot 1. Swapping the
		// indices would make the casts throw ClassCastException at run time.
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[2]
				, (SwipeRefreshLayout) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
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
