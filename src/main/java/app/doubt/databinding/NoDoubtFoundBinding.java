/*
 * Binds an eight-slot layout with no variables or nested bindings. mapBindings places the root in
 * slot 0 and seven id-matched views in slots 1 to 7. The private constructor casts and reorders
 * them into the base fields, and invalidateAll schedules a rebind that only clears mDirtyFlags
 * under this object's lock.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.doubt.R;

public class NoDoubtFoundBinding extends NoDoubtFoundBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public NoDoubtFoundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
			// Zero local fields, so the own bit is 1.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	private NoDoubtFoundBinding(androidx.databinding.DataBindingComponent bindingComponent,
	                            View root, Object[] bindings) {
		// The order follows the base parameters, not the slots: slot 4 becomes rootLayout and slot
		// 1 includeLoadingView. A view whose type does not fit its cast makes construction throw
		// ClassCastException.
		super(bindingComponent,
				root,
				0,
				(ConstraintLayout) bindings[4],
				(View) bindings[2],
				(TextView) bindings[5],
				(ImageView) bindings[7],
				(View) bindings[1],
				(RecyclerView) bindings[3],
				(TextView) bindings[6]
		);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		// Both include ids resolve to plain views here, not nested bindings, so there is no child
		// to forward bindings to.
		sViewsWithIds.put(R.id.include_loading, 1);
		sViewsWithIds.put(R.id.empty_state_no_data, 2);
		sViewsWithIds.put(R.id.similar_doubts_rv, 3);
		sViewsWithIds.put(R.id.doubt_not_found, 4);
		sViewsWithIds.put(R.id.exit_flow_tv, 5);
		sViewsWithIds.put(R.id.textView3, 6);
		sViewsWithIds.put(R.id.goToAnswer, 7);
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
