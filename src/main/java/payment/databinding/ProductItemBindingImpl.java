/*
 * Builds a ProductItemBinding from an inflated tree with no includes. mapBindings fills four
 * slots, the root at 0 and product_name_tv, product_price_tv and emi_tv at 1–3, and the
 * constructor casts them into the parent's fields. The only state is the dirty flag, which
 * invalidateAll sets to 0x1 and executeBindings clears without touching any view.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class ProductItemBindingImpl extends ProductItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.product_name_tv, 1);
		sViewsWithIds.put(R.id.product_price_tv, 2);
		sViewsWithIds.put(R.id.emi_tv, 3);
	}
	@NonNull
	private final ConstraintLayout mboundView0;

	public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// emiText is slot 3 but comes first in the super call because of the parameter order in
		// ProductItemBinding.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		// Slot 0's view has its tag cleared once mapped, and setRootTag then records this binding
		// on the root view so the binding can be found from it later.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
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
	 * Reports pending only while the flag is nonzero, which runs from construction or
	 * invalidateAll until the next executeBindings.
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
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
