package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

/**
 * Concrete binding for the quiz header. It has no variables of its own; its only work is keeping
 * the included includedLayout binding up to date.
 */
public class QuizHeaderBinding extends InfoItemBinding {
	/**
	 * Nine slots: index 0 is the root, index 1 is the included includedLayout, and indices 2 to 8 are the
	 * id-mapped views.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		// The root (index 0) includes one layout, whose binding goes into slot 1.
		sIncludes.setIncludes(0, new String[]{"divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
		sViewsWithIds = new SparseIntArray();
		// Slot numbers here must match the indices cast in the private constructor below.
		sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView17, 2);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.quizTitleTv, 3);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.textView28, 4);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.quizQstnCountTv, 5);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.textView29, 6);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.quizTotalTimeTv, 7);
		sViewsWithIds.put(com.dornerio.tbapp.R.id.textView33, 8);
	}

	public QuizHeaderBinding(DataBindingComponent bindingComponent, View root) {
		// The 9 passed here must equal the slot count of sIncludes, or the mapping would not fit
		// the views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no own variables to apply, so clearing the flags is the whole local step
			// before the child binding runs.
			mDirtyFlags = 0L;
		}
		// The child includedLayout binding is run explicitly so it is refreshed together with this
		// header.
		ViewDataBinding.executeBindingsOn(includedLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included includedLayout counts as pending for the whole header.
		if (includedLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Set to 2 so that hasPendingBindings reports true until executeBindings clears it.
			mDirtyFlags = 2L;
		}
		// The includedLayout is invalidated too, so a full rebind also covers the included layout.
		includedLayout.invalidateAll();
		requestRebind();
	}

	private QuizHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Index 1 is the includedLayout binding; indices 2 to 8 follow the id order set up in the static
		// block.
		super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
				(TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8],
				(SingleViewBinding) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		// Clearing the tag stops the root from being re-mapped as a binding view.
		rootLayout.setTag(null);
		// Registers the includedLayout as a child, so its lifecycle follows this binding.
		setContainedBinding(includedLayout);
		setRootTag(root);
		// Marks everything dirty so the first frame runs a full bind.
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
