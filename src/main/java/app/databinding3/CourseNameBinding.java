/*
 * Binds a clickable course row. The base class gets the four mapped views and the root layout gets
 * an IndexedClickListener; a click passes the current label to the view model's selectCourse.
 * Setting the view model or the label stores the value, marks a dirty bit, notifies observers and
 * requests a rebind. executeBindings acts only on the listener bit, and the click reads both
 * values at click time.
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

import app.listener.IndexedClickListener;
import app.valtara.BR;

public class CourseNameBinding extends ViewModelLabelBaseBinding implements IndexedClickListener.ItemClickHandler {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.course_name_tv, 1);
		VIEWS.put(R.id.imageView12, 2);
		VIEWS.put(R.id.course_count_tv, 3);
		VIEWS.put(R.id.view_more_iv, 4);
	}

	private final ConstraintLayout rootLayout;

	private final View.OnClickListener clickListener;

	/**
	 * Bit 1 marks viewModel, bit 2 marks label and bit 4 marks the click listener. executeBindings
	 * tests only bit 4.
	 */
	private long dirtyFlags = -1;

	public CourseNameBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
	}

	@Override
	public void setViewModel(downloaded.courses.CourseClickListener viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLabel(String label) {
		this.mLabel = label;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(BR.label);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int viewIndex, View callbackArg_0) {
		downloaded.courses.CourseClickListener viewModel = this.mViewModel;
		String label = this.mLabel;
		boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.selectCourse(label);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after the constructor's invalidateAll the flags are 4, and 4 & 4 attaches the
		// listener. A later setLabel leaves 2, and 2 & 4 is 0, so the listener is not set again.
		if ((dirtyFlags & 4) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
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
			dirtyFlags = 4;
		}
		requestRebind();
	}

	private CourseNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[3]
				, (TextView) bindings[1]
				, (ImageView) bindings[2]
				, (ImageView) bindings[4]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		this.clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two variable ids it knows. The value is cast, so a value of
        // another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((downloaded.courses.CourseClickListener) variable);
            return true;
        }
        if (BR.label == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
