/*
 * Binds a rank row layout with no variables or expressions, mapping the root and four views found
 * by id and passing the four to RankBindingBase. Construction tags the root with this binding and
 * queues one rebind. After that pass clears the dirty flag, nothing is pending until invalidateAll
 * is called again.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class RankBindingImpl extends RankBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rank_tv, 1);
		sViewsWithIds.put(R.id.user_image_iv, 2);
		sViewsWithIds.put(R.id.user_name_tv, 3);
		sViewsWithIds.put(R.id.user_marks_tv, 4);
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

	public RankBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private RankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4, user_marks_tv, goes before slot 3, user_name_tv, because RankBindingBase takes
		// userMarksTv ahead of userNameTv.
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (ImageView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock pairs with hasPendingBindings and executeBindings, which read and clear the
		// same flag.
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
     * Any variable id returns false, because this layout declares none.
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
