/*
 * Builds an OrderDetailsBinding from an inflated view tree. The static tables assign 19 slots: the
 * root at 0, the ConstraintLayout holding two included divider layouts at 1, the dividers'
 * bindings at 2 and 3, and the id-matched views at 4–18. The private constructor casts each slot
 * into the parent's fields and registers both dividers as contained bindings, so invalidation,
 * pending checks and execution reach them. No variables or field changes are handled.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class OrderDetailsBindingImpl extends OrderDetailsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Both include entries hang off slot 1 and use the same layout name and id, so only their
		// target slots, 2 and then 3, tell them apart.
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(1,
				new String[] {"divider_horizontal", "divider_horizontal"},
				new int[] {2, 3},
				new int[] {R.layout.divider_horizontal, R.layout.divider_horizontal});
		sViewsWithIds = new SparseIntArray();
		// View ids are read from a second, fully qualified R class, while the includes above use
		// the imported one. Each id maps to the slot its field is cast from; for example,
		// payment_type_vale_tv goes to slot 12 and then becomes paymentTypeValeTV.
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.upper_cl, 4);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.payment_status_tv, 5);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.payment_message_tv, 6);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.payment_date_tv, 7);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.status_iv, 8);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.order_id_tv, 9);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.order_id_value_tv, 10);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.payment_type_tv, 11);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.payment_type_vale_tv, 12);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.products_rv, 13);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.you_paid_tv, 14);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.you_paid_value_tv, 15);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.see_more_cl, 16);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.see_more_tv, 17);
		sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.see_more_iv, 18);
	}
	@NonNull
	private final ConstraintLayout mboundView0;

	public OrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order. paymentStatusTV comes
		// from slot 5 but is the eighth view argument, so a change to either the slot table or the
		// parent signature means checking this list again.
		super(bindingComponent, root, 2
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (app.layouts.SingleViewBinding) bindings[2]
			, (app.layouts.SingleViewBinding) bindings[3]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (androidx.recyclerview.widget.RecyclerView) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (android.widget.ImageView) bindings[18]
			, (android.widget.TextView) bindings[17]
			, (android.widget.ImageView) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[15]
			);
		this.rootLayout.setTag(null);
		setContainedBinding(this.dividerTop);
		setContainedBinding(this.dividerBottom);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets 0x4, which is 1 << 2 for the local field count of 2, then invalidates both dividers
	 * before scheduling one pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		dividerTop.invalidateAll();
		dividerBottom.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (dividerTop.hasPendingBindings()) {
			return true;
		}
		if (dividerBottom.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * After this binding's flags are cleared, each divider runs its own pending pass, top before
	 * bottom.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(dividerTop);
		executeBindingsOn(dividerBottom);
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
