/*
 * Binds the pro tests layout with no variables or expressions. Construction maps thirteen slots,
 * sends twelve views to the base fields, clears the layout tags on the root and on the container,
 * stores this binding on the root and queues one rebind. Dirty state is a single flag guarded by
 * the object's lock.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ProTestsBindingImpl extends ProTestsBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The ids start at slot 2 because slot 0 is the root and slot 1 is proTestsContainer,
		// which has no entry here and is found by its layout tag. The view with pass_pro_tag, in
		// slot 2, becomes the talneVikTag field.
		sViewsWithIds.put(R.id.pass_pro_tag, 2);
		sViewsWithIds.put(R.id.filters_cl, 3);
		sViewsWithIds.put(R.id.all_selected_tv, 4);
		sViewsWithIds.put(R.id.selected_pro_tests_cl, 5);
		sViewsWithIds.put(R.id.pro_text_tv, 6);
		sViewsWithIds.put(R.id.pro_tests_tv, 7);
		sViewsWithIds.put(R.id.quizzes_selected_tv, 8);
		sViewsWithIds.put(R.id.all_tv, 9);
		sViewsWithIds.put(R.id.tests_tv, 10);
		sViewsWithIds.put(R.id.quizzes_tv, 11);
		sViewsWithIds.put(R.id.composeView, 12);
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

	public ProTestsBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private ProTestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Thirteen slots go in and twelve views come out: slot 0 stays with rootLayout.
		super(bindingComponent, root, 0
			, (TextView) bindings[4]
			, (TextView) bindings[9]
			, (ComposeView) bindings[12]
			, (ConstraintLayout) bindings[3]
			, (View) bindings[2]
			, (ConstraintLayout) bindings[1]
			, (TextView) bindings[7]
			, (TextView) bindings[6]
			, (TextView) bindings[8]
			, (TextView) bindings[11]
			, (ConstraintLayout) bindings[5]
			, (TextView) bindings[10]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// proTestsContainer was located by its tag rather than by id, so its tag is cleared just
		// as the root's is.
		this.proTestsContainer.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
