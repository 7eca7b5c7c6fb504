/*
 * Concrete data binding for a video item with no variables. It maps the thumbnail, duration, title
 * and category views and holds an included ImageRelativeBinding. Invalidation, rebinding and
 * pending checks all pass on to that child, so the two bind as one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class VideoItemBinding extends VideoItemBaseBinding {
	/**
	 * Ten slots: 0 is the root, 1 the included layout, and 2 to 9 the id-mapped views listed
	 * below.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes.setIncludes(0,
				new String[] {"include_view_all_layout"},
				new int[] {1},
				new int[] {R.layout.include_view_all_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.video_container, 2);
		sViewsWithIds.put(R.id.video_thumbnail_container, 3);
		sViewsWithIds.put(R.id.video_thumbnail, 4);
		sViewsWithIds.put(R.id.video_duration_icon, 5);
		sViewsWithIds.put(R.id.video_duration, 6);
		sViewsWithIds.put(R.id.video_title_container, 7);
		sViewsWithIds.put(R.id.video_title, 8);
		sViewsWithIds.put(R.id.video_category, 9);
	}
	// variables
	private long mDirtyFlags = -1;
	// views
	private final ImageRelativeBinding mboundView0;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public VideoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(mboundView0);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending for this item, even when its own
		// flags are clear.
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x1 is used, and executeBindings never reads it. Whether the flags are
			// nonzero is all that matters.
			mDirtyFlags = 0x1L;
		}
		mboundView0.invalidateAll();
		requestRebind();
	}

	/**
	 * Arguments follow the superclass's parameter order, not slot order, so the casts jump between
	 * indices. A mismatch would throw ClassCastException at runtime or, for same-typed views, bind
	 * the wrong one.
	 */
	private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[9], (ConstraintLayout) bindings[2],
				(TextView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4],
				(RelativeLayout) bindings[3], (TextView) bindings[8], (LinearLayout) bindings[7]);
		mboundView0 = (ImageRelativeBinding) bindings[1];
		setContainedBinding(mboundView0);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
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
