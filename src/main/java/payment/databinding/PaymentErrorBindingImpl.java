/*
 * Builds a PaymentErrorBinding from an inflated tree without includes. mapBindings fills eight
 * slots, with the root at 0 and the seven id-matched views at 1–7, and the private constructor
 * casts each into the parent's fields in the parent's parameter order. The dirty flag is the only
 * state: it is pending after construction, and one executeBindings pass clears it.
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

public class PaymentErrorBindingImpl extends PaymentErrorBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// container_cl at slot 1 becomes rootLayout, and payment_error_subtitle at slot 5 becomes
		// paymentErrorSubtitleTV, so field names cannot be read off the ids.
		sViewsWithIds.put(R.id.container_cl, 1);
		sViewsWithIds.put(R.id.line, 2);
		sViewsWithIds.put(R.id.error_iv, 3);
		sViewsWithIds.put(R.id.payment_link_title, 4);
		sViewsWithIds.put(R.id.payment_error_subtitle, 5);
		sViewsWithIds.put(R.id.payment_retry_btn, 6);
		sViewsWithIds.put(R.id.payment_link_action_btn, 7);
	}
	@NonNull
	private final ConstraintLayout mboundView0;

	public PaymentErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private PaymentErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from argument order here; for example, the retry view at slot 6 is
		// the last argument, and the link-action button at slot 7 is the fifth.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[5]
			, (android.widget.Button) bindings[7]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[6]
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
