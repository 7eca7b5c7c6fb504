/*
 * Builds a BranchDialogBinding from an inflated root view. The public constructor has mapBindings
 * walk the hierarchy and fill a six-slot array using the id-to-slot table, and the private
 * constructor casts each slot into its field. The layout declares no variables, so binding only
 * moves mDirtyFlags between "rebind pending" and 0 without touching any view.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class BranchDialogBindingImpl extends BranchDialogBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Maps each view id to its slot in the bindings array; for example R.id.rv maps to 4, so
	 * bindings[4] becomes recyclerView. Slot 0 has no entry and holds the root, which is read as
	 * rootLayout.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put( R.id.close_dialog_iv, 1 );
		viewsWithIds.put( R.id.mcv, 2 );
		viewsWithIds.put( R.id.branch_label_tv, 3 );
		viewsWithIds.put( R.id.rv, 4 );
		viewsWithIds.put( R.id.proceed_btn, 5 );
	}

	/**
	 * Starts with every bit set (-1L); the constructor's invalidateAll narrows it to 0x1 and
	 * executeBindings resets it to 0.
	 */
	private long mDirtyFlags = -1L;

	public BranchDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}
	private BranchDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ImageView) bindings[1]
			, (com.google.android.material.card.MaterialCardView) bindings[2]
			, (com.google.android.material.button.MaterialButton) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			);


		// Clears the tag the lookup left on the root layout; setRootTag then stores this binding
		// on root so it can be fetched back from the view.
		this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
