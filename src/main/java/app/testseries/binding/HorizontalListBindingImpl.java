/*
 * Binds a layout that holds one RecyclerView under a ConstraintLayout root, with no variables or
 * binding expressions. Construction maps both views, tags the root with this binding and calls
 * invalidateAll, so one rebind is queued. executeBindings then only clears the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class HorizontalListBindingImpl extends HorizontalListBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.horizontal_rv, 1);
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

	public HorizontalListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root at 0 and horizontal_rv at 1, as mapped in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private HorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Stores this binding as the root's tag, so the binding can later be fetched from the view
		// alone.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		// The flag is set first because the queued pass skips its work when hasPendingBindings is
		// false.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
