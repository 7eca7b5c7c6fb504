/*
 * Binds a list screen whose frame container includes an empty-state layout. Six slots are mapped,
 * and the included binding becomes this binding's child; invalidation, pending checks and
 * execution all pass through to it. The binding has no variables, so executeBindings clears its
 * flag and then runs the child's bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.base_test_series_module.R;

import app.testseries.binding.TitleTextBase;

public class EnrolledTestSeriesBinding extends TabbedListBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(6);
		// The layout resource comes from base_test_series_module's R, while the view ids below
		// come from com.dornerio.tbapp.R. The include inside slot 1 is stored in slot 3.
		INCLUDES.setIncludes(1, new String[]{"layout_empty_enrolled_tests"}, new int[]{3}, new int[]{R.layout.layout_empty_enrolled_tests});
		VIEWS = new SparseIntArray();
		VIEWS.put(com.dornerio.tbapp.R.id.loading_state, 2);
		VIEWS.put(com.dornerio.tbapp.R.id.enrolled_tests_rv, 4);
		VIEWS.put(com.dornerio.tbapp.R.id.enroll_new_test_series_btn, 5);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public EnrolledTestSeriesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(titleLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included layout alone is enough to report true.
		if (titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Value 2 is the only bit used here, and executeBindings clears it without testing it.
			dirtyFlags = 2;
		}
		titleLayout.invalidateAll();
		requestRebind();
	}

	private EnrolledTestSeriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is passed as a plain View, and slot 1 as the FrameLayout that holds the include.
		super(bindingComponent, root, 1
				, (TitleTextBase) bindings[3]
				, (MaterialButton) bindings[5]
				, (RecyclerView) bindings[4]
				, (View) bindings[2]
				, (FrameLayout) bindings[1]
		);
		// titleLayout and container are superclass fields assigned by super(), so they
		// are usable here.
		setContainedBinding(this.titleLayout);
		this.container.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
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
