/*
 * Binds a leaderboard layout that embeds a second layout through an include, passing ten mapped
 * views and the included binding to TestInfoBinding. Construction registers the child as
 * contained, tags the root and invalidates both bindings. Each rebind clears this binding's flag
 * and then runs the child's pending bindings, and pending state is true if either binding is
 * dirty.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.NoQuestionBaseBinding;
import com.dornerio.tbapp.base_test_series_module.R;

public class LeaderboardBindingImpl extends TestInfoBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot 1 holds the view that contains one include of include_no_leaderboard_available, and
		// that include's binding goes into slot 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(1
			, new String[] {"include_no_leaderboard_available"}
			, new int[] {3}
			, new int[] {com.dornerio.tbapp.ui.R.layout.include_no_leaderboard_available});
		sViewsWithIds = new SparseIntArray();
		// The ids start at 2 because slots 0, 1 and 3 belong to the root, the include's parent and
		// the included binding.
		sViewsWithIds.put(R.id.include9, 2);
		sViewsWithIds.put(R.id.stage_rv, 4);
		sViewsWithIds.put(R.id.testSeries_leaderboard_rv, 5);
		sViewsWithIds.put(R.id.bottom_component_cl, 6);
		sViewsWithIds.put(R.id.rank_tv, 7);
		sViewsWithIds.put(R.id.user_image_iv, 8);
		sViewsWithIds.put(R.id.user_name_tv, 9);
		sViewsWithIds.put(R.id.user_marks_tv, 10);
		sViewsWithIds.put(R.id.marks_tv, 11);
	}
	// Non-zero while a rebind is pending
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout20;

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs after this binding's flag is cleared, so one executePendingBindings on the parent
		// also refreshes the include.
		executeBindingsOn(includedRow);
	}

	public LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (ConstraintLayout) bindings[6]
			, (View) bindings[2]
			, (TextView) bindings[11]
			, (LinearLayout) bindings[1]
			, (NoQuestionBaseBinding) bindings[3]
			, (TextView) bindings[7]
			, (RecyclerView) bindings[4]
			, (RecyclerView) bindings[5]
			, (ImageView) bindings[8]
			, (TextView) bindings[10]
			, (TextView) bindings[9]
			);
		this.rootLayout20 = (ConstraintLayout) bindings[0];
		this.rootLayout20.setTag(null);
		this.infoLayout.setTag(null);
		// Makes includedRow name this binding as its container, so rebinds that the child requests
		// are routed through this one.
		setContainedBinding(this.includedRow);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A dirty child counts as pending, so the parent's pending pass still runs for it.
		if (includedRow.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flag is 0x2 rather than 0x1 because fieldCount is 1, which leaves bit 0x1 for
			// that one observed field.
			mDirtyFlags = 0x2L;
		}
		// The child is invalidated too, so both layouts rebind on the queued pass.
		includedRow.invalidateAll();
		requestRebind();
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
