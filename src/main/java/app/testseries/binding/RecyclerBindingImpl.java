/*
 * Binds a layout of one RecyclerView inside a ConstraintLayout root, with no variables or
 * expressions. The constructor maps two slots, clears the root's layout tag, tags the root with
 * this binding and calls invalidateAll. The queued pass only resets the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class RecyclerBindingImpl extends RecyclerBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv, 1);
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

	public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root at 0 and rv at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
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

	/**
	 * Returns true from construction until the first executeBindings, since the flag starts at -1
	 * and invalidateAll sets it to 0x1.
	 */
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

    /**
     * Returns false for every field change, so no reported change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
