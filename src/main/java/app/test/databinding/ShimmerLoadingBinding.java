/*
 * Binds a twelve-slot layout whose root is a shimmer frame layout. Ten text views and one image
 * view are found by id and passed to ResultDetailsBinding, and the root is kept here. No variables
 * or observed fields exist, so rebinding only clears the dirty flag set by invalidateAll.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerLoadingBinding extends ResultDetailsBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// Eleven ids fill slots 1 to 11 after the root, so mapBindings is asked for 12.
		viewIds.put(com.dornerio.tbapp.test.R.id.one, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.two, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.three, 3);
		viewIds.put(com.dornerio.tbapp.test.R.id.four, 4);
		viewIds.put(com.dornerio.tbapp.test.R.id.five, 5);
		viewIds.put(com.dornerio.tbapp.test.R.id.six, 6);
		viewIds.put(com.dornerio.tbapp.test.R.id.seven, 7);
		viewIds.put(com.dornerio.tbapp.test.R.id.eight, 8);
		viewIds.put(com.dornerio.tbapp.test.R.id.nine, 9);
		viewIds.put(com.dornerio.tbapp.test.R.id.ten, 10);
		viewIds.put(com.dornerio.tbapp.test.R.id.eleven, 11);
	}
	// views
	private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
	private long dirtyFlags = -1L;

	public ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes,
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

	private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots are passed out of order, starting with 8 and then 11. Slot 3, the only ImageView,
		// must stay in tenth position. All the other arguments are TextViews, so reordering them
		// compiles unnoticed.
		super(bindingComponent, root, 0
				// views
				, (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[11],
				(android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1],
				(android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6],
				(android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[3],
				(android.widget.TextView) bindings[2]
		);
		// views
		this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
		this.shimmerLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and requests a rebind. hasPendingBindings returns true until
		// executeBindings runs.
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
