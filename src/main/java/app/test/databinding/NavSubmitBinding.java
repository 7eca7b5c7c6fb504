/*
 * Binds a four-slot layout that has no variables. mapBindings finds the root ConstraintLayout and
 * three id-mapped views. The RecyclerView and both text views go up to NavRecyclerSubmitBinding,
 * and the root is kept here. A rebind does nothing beyond clearing the dirty flag set by
 * invalidateAll.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NavSubmitBinding extends NavRecyclerSubmitBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// The slot numbers here decide the casts below: slot 1 must be a RecyclerView, and slots 2
		// and 3 must be TextViews.
		viewIds.put(com.dornerio.tbapp.test.R.id.nav_rv, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.submit_section_tv, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.submit_test_tv, 3);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public NavSubmitBinding(DataBindingComponent bindingComponent, View root) {
		// The count of 4 covers the root at slot 0 plus the three mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes,
				viewIds));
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
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private NavSubmitBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				// views
				, (androidx.recyclerview.widget.RecyclerView) bindings[1],
				(android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
		);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's plain tag. setRootTag stores this binding under a separate keyed tag.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings returns true
		// until that pass runs.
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
