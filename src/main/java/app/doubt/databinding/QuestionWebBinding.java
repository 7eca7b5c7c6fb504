/*
 * Binds a seven-slot layout: a scroll root, an inner layout, the content layout, two id-matched
 * plain views, a web view and one included layout's binding. The private constructor stores these,
 * clears the tags of the three layouts, makes the nested binding a child and schedules a rebind.
 * mDirtyFlags, guarded by this object's lock, tracks this binding's own work. The pending check,
 * invalidation and execution each also forward to the nested binding.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class QuestionWebBinding extends QuestionWebBaseBinding {

	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	/**
	 * Slot 0, the layout root; this binding uses it only to clear its tag.
	 */
	private final NestedScrollView scrollRoot;
	private final ConstraintLayout rootLayout;

	public QuestionWebBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		ViewDataBinding.executeBindingsOn(userInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (userInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One local field, so the own bit is 1L << 1 = 2.
			mDirtyFlags = 2;
		}
		userInclude.invalidateAll();
		requestRebind();
	}

	private QuestionWebBinding(DataBindingComponent bindingComponent, View root,
	                           Object[] bindings) {
		super(bindingComponent, root, 1,
				(View) bindings[4],
				(View) bindings[3],
				(ConstraintLayout) bindings[2],
				(DoubtHeaderBindingBase) bindings[5],
				(com.dornerio.tbapp.base_question.ObservableWebView) bindings[6]);
		this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		// The base constructor has already stored contentLayout, so its tag can be cleared here
		// like those of slots 0 and 1.
		this.contentLayout.setTag(null);
		setContainedBinding(userInclude);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sIncludes = new IncludedLayouts(7);
		String[] sIncludes_0 = new String[]{"similar_doubt_user_include"};
		int[] sIncludes_1 = new int[]{5};
		int[] sIncludes_2 = new int[]{
				R.layout.similar_doubt_user_include
		};
		// The include lives under slot 2, contentLayout, and its binding fills slot 5; the size of
		// 7 must match the mapBindings count.
		sIncludes.setIncludes(2, sIncludes_0, sIncludes_1, sIncludes_2);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.include_loading, 3);
		sViewsWithIds.put(R.id.empty_state_no_data, 4);
		sViewsWithIds.put(R.id.web_view_question, 6);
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
