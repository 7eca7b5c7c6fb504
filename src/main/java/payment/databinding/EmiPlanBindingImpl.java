/*
 * Builds an EmiPlanBinding from an inflated view tree. A static table maps view ids and one
 * included layout to slots, mapBindings fills a 12-slot array from the root, and the private
 * constructor casts each slot into the parent's fields. The included EmiHowItWorksBinding is
 * registered as a contained binding, and invalidateAll, hasPendingBindings and executeBindings
 * carry the dirty state through to it. setVariable accepts no variable.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class EmiPlanBindingImpl extends EmiPlanBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Index 1 is the view that holds the include, and its binding lands in slot 2. Slots 0–2
		// are therefore the root, that container and the included binding, and the ids below take
		// slots 3–11.
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(1,
				new String[] {"emi_how_it_works"},
				new int[] {2},
				new int[] {R.layout.emi_how_it_works});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.close_iv, 3);
		sViewsWithIds.put(R.id.upper_cl, 4);
		sViewsWithIds.put(R.id.emi_options_tv, 5);
		sViewsWithIds.put(R.id.pay_in_parts_subtitle_tv, 6);
		sViewsWithIds.put(R.id.options_rv, 7);
		sViewsWithIds.put(R.id.pay_in_emi_cl, 8);
		sViewsWithIds.put(R.id.pay_in_emi_tv, 9);
		sViewsWithIds.put(R.id.pay_in_full_cl, 10);
		sViewsWithIds.put(R.id.pay_in_full_tv, 11);
	}
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final ConstraintLayout mboundView1;

	public EmiPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	private EmiPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count, and invalidateAll's flag 0x2 equals 1 << 1, the bit just
		// above it.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (EmiHowItWorksBinding) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[6]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			);
		// Makes this binding the container of the included one, so a rebind the child asks for is
		// routed through this binding instead of being scheduled on its own.
		this.setContainedBinding(this.emiHowItWorks);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Marks this binding dirty, invalidates the included binding too, and then schedules a pass
	 * instead of binding at once.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		emiHowItWorks.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending if this binding's own flags are set, reading them under the same lock that
	 * invalidateAll writes them with; only when those flags are clear does it ask the included
	 * binding.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (emiHowItWorks.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Clears the flags, then lets the included binding run its own pending pass; no view of this
	 * layout is written here.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(emiHowItWorks);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, which tells the caller the variable is not used by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
