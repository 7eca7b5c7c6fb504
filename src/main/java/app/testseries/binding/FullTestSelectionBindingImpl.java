/*
 * Binds the full-test selection layout with no variables or expressions. The constructor maps the
 * root and seven views found by id into an array, hands those views to the base fields, tags the
 * root with this binding and queues one rebind. The dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class FullTestSelectionBindingImpl extends FullTestSelectionBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
	 * root, so the ids start at 1.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.zero_full_test_cl, 1);
		sViewsWithIds.put(R.id.iv, 2);
		sViewsWithIds.put(R.id.one_or_two_full_test_cl, 3);
		sViewsWithIds.put(R.id.tv2, 4);
		sViewsWithIds.put(R.id.d1, 5);
		sViewsWithIds.put(R.id.d2, 6);
		sViewsWithIds.put(R.id.d3, 7);
	}
	// Non-zero while a rebind is pending
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	public FullTestSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eight slots: the root at 0 plus the seven ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FullTestSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are zero observable fields. For example, d1 lives in slot 5 but is the first view
		// argument, because the base constructor lists the views in its own order.
		super(bindingComponent, root, 0
			, (CardView) bindings[5]
			, (CardView) bindings[6]
			, (CardView) bindings[7]
			, (ImageView) bindings[2]
			, (ConstraintLayout) bindings[3]
			, (TextView) bindings[4]
			, (ConstraintLayout) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the layout tag that mapBindings used to find the root, which leaves the view's
		// tag free.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
