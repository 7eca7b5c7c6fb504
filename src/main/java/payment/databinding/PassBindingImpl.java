/*
 * Builds a PassBinding from an inflated tree with no includes. mapBindings fills three slots, the
 * root at 0, pass_text at 1 and studens_circle at 2, and the constructor casts slots 1 and 2 into
 * the parent's fields. With no local fields, variables or included bindings, the dirty flag is the
 * only state: invalidateAll sets it to 0x1, hasPendingBindings reports it, and executeBindings
 * clears it without writing to any view.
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

public class PassBindingImpl extends PassBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pass_text, 1);
		sViewsWithIds.put(R.id.studens_circle, 2);
	}
	@NonNull
	private final ConstraintLayout mboundView0;

	public PassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private PassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 0, which is why invalidateAll uses the flag 0x1, that is, 1 <<
		// 0.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			, (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[2]
			);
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

    /**
     * No variable id is consumed, so every call reports the variable as unused.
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
