/*
 * Maps the same two-view container shape as ContainerBindingImpl, a ConstraintLayout root at slot
 * 0 and the FrameLayout from R.id.container at slot 1, but hands the FrameLayout to
 * AbstractFrameBinding's constructor. There are no variables, so executeBindings only clears the
 * pending flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ContainerLayoutBindingImpl extends AbstractFrameBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put( R.id.container, 1 );
	}

	// views
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		// If the inflated layout has no view with R.id.container, slot 1 stays null and the
		// FrameLayout argument passed up is null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}
	private ContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[1]
			);


		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets mDirtyFlags to 0x1 and requests a rebind, so one executeBindings pass follows
		// construction.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
