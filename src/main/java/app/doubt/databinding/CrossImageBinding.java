/*
 * Binds a four-slot layout with no variables and no included layouts. mapBindings fills the array
 * from the id table, and the private constructor casts slots 1 to 3 into the base fields, keeps
 * slot 0 as the card root and calls invalidateAll so that a rebind is scheduled. A rebind only
 * clears mDirtyFlags, because nothing is bound to the views.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class CrossImageBinding extends CrossImageBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final CardView cardView;

	public CrossImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// With no local fields the own bit is 1L << 0 = 1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	private CrossImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
	                          View root, Object[] bindings) {
		super(bindingComponent,
				root,
				0,
				(ImageView) bindings[3],
				(ImageView) bindings[2],
				(ProgressBar) bindings[1]
		);
		this.cardView = (androidx.cardview.widget.CardView) bindings[0];
		// Clears the root card's tag once mapBindings has resolved it.
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progressbar, 1);
		sViewsWithIds.put(R.id.image_iv, 2);
		sViewsWithIds.put(R.id.cross_iv, 3);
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
