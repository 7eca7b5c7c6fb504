/*
 * Binds a three-slot layout with no variables. mapBindings puts the root in slot 0 and the two
 * id-matched text views in slots 1 and 2. The private constructor stores them, and invalidateAll
 * schedules a rebind that only clears mDirtyFlags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SearchTermBinding extends SearchTermBaseBinding {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public SearchTermBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
			// Zero local fields, so the own bit is 1L << 0 = 1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	private SearchTermBinding(DataBindingComponent bindingComponent,
	                          View root, Object[] bindings) {
		// Slot 2 becomes searchTermTv and slot 1 titleTv, the reverse of the parameter order.
		super(bindingComponent,
				root,
				0,
				(TextView) bindings[2],
				(TextView) bindings[1]
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// This is the last step, so the first rebind is scheduled only after every field is set.
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textView32, 1);
		sViewsWithIds.put(R.id.search_term_tv, 2);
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
