/*
 * Binds a five-slot layout with no variables. A text view, a SwitchCompat and two image views are
 * found by id and passed to ReattemptToggleBinding, while the root ConstraintLayout is kept here.
 * Rebinding only sets and clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReattemptBinding extends ReattemptToggleBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		viewIds.put(com.dornerio.tbapp.test.R.id.reattempt_tv, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.reattempt_toggle_btn, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.prev_iv, 3);
		// The ids fill slots 1 to 4 after the root, giving the 5 entries requested from
		// mapBindings.
		viewIds.put(com.dornerio.tbapp.test.R.id.next_iv, 4);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public ReattemptBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes,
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

	private ReattemptBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots go in reverse: slot 4 (next_iv) becomes nextIcon and slot 3 (prev_iv) becomes
		// prevIcon. Both are ImageViews, so swapping them would still compile.
		super(bindingComponent, root, 0
				// views
				, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3],
				(androidx.appcompat.widget.SwitchCompat) bindings[2],
				(android.widget.TextView) bindings[1]
		);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Stores this binding on the root under a keyed tag, separate from the plain tag cleared
		// above.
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
