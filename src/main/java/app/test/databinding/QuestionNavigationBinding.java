/*
 * Binds a sixteen-slot navigation layout whose two included divider layouts carry their own
 * bindings. The constructor casts thirteen id-mapped views and the two SingleViewBinding entries
 * and hands all fifteen to SectionTabsBinding. It then registers both includes as contained
 * bindings and keeps the root ConstraintLayout. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag and then on both includes, so the parent drives
 * their rebinds.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class QuestionNavigationBinding extends SectionTabsBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// Sized to the 16 slots that mapBindings fills. The first setIncludes argument, 0, is the
		// slot of the view containing the includes, which is the root.
		includedLayouts = new ViewDataBinding.IncludedLayouts(16);
		// both included layouts (indices 2 and 3) are horizontal dividers
		includedLayouts.setIncludes(0, new String[]{"divider_horizontal", "divider_horizontal"}
				, new int[]{2, 3}, new int[]{R.layout.divider_horizontal, R.layout.divider_horizontal});
		viewIdMap = new SparseIntArray();
		// Slots 2 and 3 are absent here because the includes occupy them. The mapped ids take 1
		// and 4 to 15, so slots 0 to 15 give 16 entries.
		viewIdMap.put(com.dornerio.tbapp.test.R.id.vertical_divider, 1);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.tab_tl, 4);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.info_iv, 5);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.info_tv, 6);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.marked_for_review_iv, 7);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.marked_for_review_tv, 8);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.unattempted_question_iv, 9);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.unattempted_question_tv, 10);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.unseen_question_iv, 11);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.unseen_question_tv, 12);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.attempted_question_iv, 13);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.attempted_for_review_tv, 14);
		viewIdMap.put(com.dornerio.tbapp.test.R.id.nav_views_rv, 15);
	}
	// views
	private final ConstraintLayout rootLayout;
	/**
	 * The constructor's invalidateAll replaces this -1 with 0x4. Any nonzero value marks this
	 * binding itself as pending.
	 */
	private long dirtyFlags = -1L;

	public QuestionNavigationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts,
				viewIdMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// After clearing its own flag, runs the two included bindings' pending work, since they
		// are rebound as part of this parent's pass.
		ViewDataBinding.executeBindingsOn(startInclude);
		ViewDataBinding.executeBindingsOn(endInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending include counts as pending for the whole binding, even when this binding's own
		// flag is zero.
		if (startInclude.hasPendingBindings()) {
			return true;
		}
		if (endInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value marks this binding pending. Both includes are invalidated as well,
			// so the dividers rebind in the same pass.
			dirtyFlags = 0x4L;
		}
		startInclude.invalidateAll();
		endInclude.invalidateAll();
		requestRebind();
	}

	private QuestionNavigationBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Passes 2 as the local field count. Slots 2 and 3 arrive as SingleViewBinding objects,
		// not views, because they were declared as includes.
		super(bindingComponent, root, 2
				// views
				, (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[13],
				(app.layouts.SingleViewBinding) bindings[2], (android.widget.ImageView) bindings[5],
				(android.widget.TextView) bindings[6], (app.layouts.SingleViewBinding) bindings[3],
				(android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8],
				(androidx.recyclerview.widget.RecyclerView) bindings[15],
				(com.google.android.material.tabs.TabLayout) bindings[4],
				(android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[10],
				(android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[12],
				(android.view.View) bindings[1]
		);
		// Makes each include a child of this binding. This must come before invalidateAll, which
		// calls into startInclude and endInclude.
		setContainedBinding(this.startInclude);
		setContainedBinding(this.endInclude);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
