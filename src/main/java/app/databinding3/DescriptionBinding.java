/*
 * Binds a heading and text pair that has no variables. Three slots are mapped: slots 2 and 1 go to
 * the base class in that order, and slot 0 is kept as the root layout. Bindings write nothing to
 * the views, and a single dirty bit only drives hasPendingBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class DescriptionBinding extends TwoLabelBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.description_text_tv, 1);
		VIEWS.put(R.id.description_heading_tv, 2);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public DescriptionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 holds description_heading_tv and slot 1 holds description_text_tv, so the heading
		// view is passed first.
		super(bindingComponent, root, 0
				, (TextView) bindings[2]
				, (TextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's tag is cleared here, and setRootTag then stores this binding on the root view
		// so the library can look the binding up from that view.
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
