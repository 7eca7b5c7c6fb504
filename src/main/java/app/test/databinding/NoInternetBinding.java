/*
 * Binds a seven-slot card layout with no variables. The constructor casts the root and six
 * id-mapped views and passes all seven to NoInternetCardBinding, whose contentLayout field ends up
 * holding the root. The rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoInternetBinding extends NoInternetCardBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// Slot order here is not the order of the super arguments. Slot 2, the card, goes first,
		// and slot 0, the root, goes fourth.
		viewIds.put(com.dornerio.tbapp.test.R.id.cross_iv, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.card_cv, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.imageView6, 3);
		viewIds.put(com.dornerio.tbapp.test.R.id.textView3, 4);
		viewIds.put(com.dornerio.tbapp.test.R.id.textView12, 5);
		viewIds.put(com.dornerio.tbapp.test.R.id.submit_no_internet_mb, 6);
	}
	private long dirtyFlags = -1L;

	public NoInternetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes,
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

	private NoInternetBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Title and message are both TextViews. Slots 5 and 4 must stay in this order to land in
		// titleText and messageText, since a swap would still compile.
		super(bindingComponent, root, 0
				// views
				, (com.google.android.material.card.MaterialCardView) bindings[2],
				(android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
				(com.google.android.material.button.MaterialButton) bindings[6],
				(android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]
		);
		// the root view is the inherited content layout
		this.contentLayout.setTag(null);
		// Stores this binding on the root under a keyed tag, separate from the plain tag cleared
		// just above.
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
