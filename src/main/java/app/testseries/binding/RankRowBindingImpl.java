/*
 * Locates a rank row's ConstraintLayout root and five child views by id, filling a six-slot array,
 * and passes the children to RankRowBinding in its parameter order. Because the row declares no
 * variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class RankRowBindingImpl extends RankRowBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Slot numbers follow this table, not the constructor's parameter order: user_marks_tv maps to
	 * 5 and user_name_tv to 4, yet bindings[5] is passed before bindings[4] because userMarksText
	 * precedes userNameText in RankRowBinding's parameters.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put( R.id.vertical_divider, 1 );
		viewsWithIds.put( R.id.rank_tv, 2 );
		viewsWithIds.put( R.id.user_image_iv, 3 );
		viewsWithIds.put( R.id.user_name_tv, 4 );
		viewsWithIds.put( R.id.user_marks_tv, 5 );
	}

	// views
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = -1L;

	public RankRowBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root at 0 plus the five ids at 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}
	private RankRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.view.View) bindings[1]
			);


		// Slot 0 has no id entry; it is the root and must be present, since setTag is called on it
		// next.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // The row has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
