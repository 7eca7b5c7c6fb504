/*
 * Maps a section card's ConstraintLayout root to slot 0, the card view from R.id.cardView to 1 and
 * the name text from R.id.sectionName to 2, then passes slots 1 and 2 to SectionCardBinding.
 * Without variables, binding consists only of setting and clearing mDirtyFlags.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class SectionCardBindingImpl extends SectionCardBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put( R.id.cardView, 1 );
		viewsWithIds.put( R.id.sectionName, 2 );
	}

	// views
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public SectionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root plus two ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}
	private SectionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.card.MaterialCardView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);


		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and requests a rebind; hasPendingBindings stays true until
		// executeBindings zeroes the flag.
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
        // No variables are declared, so every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
