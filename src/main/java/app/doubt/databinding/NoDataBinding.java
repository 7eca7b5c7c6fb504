/*
 * Binds a three-slot layout with no variables. mapBindings fills slot 0 with the root layout and
 * slots 1 and 2 from the id table. The private constructor stores these, and invalidateAll
 * schedules a rebind that merely clears mDirtyFlags.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class NoDataBinding extends NoDataBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public NoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
			// Pending only while mDirtyFlags is nonzero; there are no child bindings to consult.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Zero local fields give an own bit of 1L << 0 = 1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	private NoDataBinding(androidx.databinding.DataBindingComponent bindingComponent,
	                      View root, Object[] bindings) {
		super(bindingComponent,
				root,
				0,
				(ImageView) bindings[1],
				(TextView) bindings[2]
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// Called last so the scheduled rebind sees every field set.
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageView, 1);
		sViewsWithIds.put(R.id.no_data_tv, 2);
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
