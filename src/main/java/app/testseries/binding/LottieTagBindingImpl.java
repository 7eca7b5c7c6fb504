/*
 * Binds a tag layout with no variables or expressions, where the root ConstraintLayout doubles as
 * the tagCl field instead of being kept in a separate root field. Construction maps five slots,
 * clears the root's layout tag, stores this binding on the root and queues one rebind, which only
 * resets the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.base_test_series_module.R;

public class LottieTagBindingImpl extends LottieTagBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv, 1);
		sViewsWithIds.put(R.id.name_tv, 2);
		sViewsWithIds.put(R.id.red_dot_lottie_anim, 3);
		sViewsWithIds.put(R.id.tag_tv, 4);
	}
	// Non-zero while a rebind is pending
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	public LottieTagBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private LottieTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root, so it is passed as tagCl; slots 1 to 4 follow the ids above.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
			, (ConstraintLayout) bindings[0]
			, (LottieAnimationView) bindings[3]
			, (TextView) bindings[4]
			);
		// tagCl is the root, so this clears the tag that mapBindings used to find it.
		this.tagCl.setTag(null);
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

    /**
     * No layout variables are declared, so every variable id is rejected with false.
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
