/*
 * Binds a row of views that has no variables. The constructor maps eight slots from the inflated
 * root, passes slots 1 to 7 to the base class and keeps slot 0 as the root layout. invalidateAll
 * sets a single dirty bit and executeBindings clears it without writing to any view.
 * hasPendingBindings only reports whether that bit is still set.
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

public class CourseCountBinding extends DetailRowBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		// Maps each listed view id to its slot in the array that mapBindings returns. Slot 0 is
		// left for the root, so the eight slots requested below run from 0 to 7.
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.include11, 1);
		VIEWS.put(R.id.video_icon_iv, 2);
		VIEWS.put(R.id.test_icon_iv, 3);
		VIEWS.put(R.id.course_count_tv, 4);
		VIEWS.put(R.id.test_count_tv, 5);
		VIEWS.put(R.id.video_title_tv, 6);
		VIEWS.put(R.id.test_title_tv, 7);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * At -1 every bit is set, so hasPendingBindings reports true until executeBindings first runs.
	 */
	private long dirtyFlags = -1;

	public CourseCountBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS));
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

	private CourseCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[4]
				, (View) bindings[1]
				, (TextView) bindings[5]
				, (ImageView) bindings[3]
				, (TextView) bindings[7]
				, (ImageView) bindings[2]
				, (TextView) bindings[6]
		);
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
