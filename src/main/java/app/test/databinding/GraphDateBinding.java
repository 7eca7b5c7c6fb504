/*
 * Binds a three-slot layout with no variables. The two text views go to TextPairBinding, and the
 * root ConstraintLayout is kept privately. The rebind cycle only sets the dirty flag in
 * invalidateAll and clears it in executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GraphDateBinding extends TextPairBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// These ids fill slots 1 and 2 after the root at slot 0, which is why mapBindings is asked
		// for 3 entries.
		viewIds.put(com.dornerio.tbapp.test.R.id.bar_graph, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.date_details, 2);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public GraphDateBinding(DataBindingComponent bindingComponent, View root) {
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

	private GraphDateBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 1 is passed before slot 2, so the bar_graph view becomes the first TextView
		// argument. Both arguments share a type, so reversing them would still compile.
		super(bindingComponent, root, 0
				// views
				, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
		);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's plain tag. setRootTag then stores this binding under a separate keyed
		// tag, so the two do not collide.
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
