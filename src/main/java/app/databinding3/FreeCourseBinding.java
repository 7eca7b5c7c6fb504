/*
 * Binds an icon and an amount label and has no variables. Three slots are mapped: slots 1 and 2 go
 * to the base class, and slot 0 is kept as the root layout. Bindings write nothing to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class FreeCourseBinding extends IconLabelBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.free_course_amount_iv, 1);
		VIEWS.put(R.id.free_course_amount_tv, 2);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Starts at -1, so any check before the first run reports pending work. invalidateAll replaces
	 * it with 1 and executeBindings resets it to 0.
	 */
	private long dirtyFlags = -1;

	public FreeCourseBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root at 0 plus the two ids in VIEWS.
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

	private FreeCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// The root's tag is cleared before setRootTag stores this binding on the root.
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
