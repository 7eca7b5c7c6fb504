/*
 * Binds a two-slot layout whose root is a MaterialCardView holding one ImageView. Both go to
 * ImageCardBinding, and the root lands in its cardView field. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ParentCardBinding extends ImageCardBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		viewIds.put(com.dornerio.tbapp.test.R.id.parent_iv, 1);
	}
	private long dirtyFlags = -1L;

	public ParentCardBinding(DataBindingComponent bindingComponent, View root) {
		// Uses 2 slots: the root card at 0 and parent_iv at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes,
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

	private ParentCardBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// The image comes first and the card second, the reverse of slot order. Each cast must
		// match the layout, or construction throws ClassCastException.
		super(bindingComponent, root, 0
				// views
				, (android.widget.ImageView) bindings[1],
				(com.google.android.material.card.MaterialCardView) bindings[0]
		);
		// the root view is the inherited card
		this.cardView.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings returns true
		// until executeBindings runs.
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
