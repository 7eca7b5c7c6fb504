/*
 * Binds a screen that holds a single RecyclerView. Two slots are mapped: slot 1 goes to the base
 * class and slot 0 is kept as the root layout. There are no variables; the single dirty bit only
 * drives hasPendingBindings, and executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ReattemptBinding extends ListBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.reattempt_rv, 1);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public ReattemptBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root at 0 and reattempt_rv at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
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
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private ReattemptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's tag is cleared before setRootTag stores this binding on the root view.
		// invalidateAll then schedules the first rebind.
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
