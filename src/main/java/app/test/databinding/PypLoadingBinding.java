/*
 * Binds a three-slot layout with no variables. The view at slot 1 and the RecyclerView at slot 2
 * go to LoadingListBinding, and the root ConstraintLayout stays private. Because includes is null,
 * slot 1 is found by id and cast to a plain View rather than given its own binding.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PypLoadingBinding extends LoadingListBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		viewIds.put(com.dornerio.tbapp.test.R.id.include_loading, 1);
		// The RecyclerView id sits at slot 2, and the cast in the constructor must agree.
		viewIds.put(com.dornerio.tbapp.test.R.id.pyp_RV, 2);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Any nonzero value means a rebind is due. The constructor's invalidateAll overwrites this -1
	 * with 0x1.
	 */
	private long dirtyFlags = -1L;

	public PypLoadingBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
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

	private PypLoadingBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				// views
				, (android.view.View) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
		);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's plain tag. setRootTag then stores this binding under a separate keyed
		// tag.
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
