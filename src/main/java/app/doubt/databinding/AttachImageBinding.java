/*
 * Binds a layout with twelve resolved slots and no variables. The public constructor has
 * mapBindings fill an array from tags, the id table and two included layouts; the private
 * constructor unpacks that array into the base fields, makes the two nested bindings children and
 * schedules a first rebind. The only state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets it and executeBindings clears it. The pending check, invalidation and
 * execution also pass through to both divider bindings.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

public class AttachImageBinding extends AttachImageBaseBinding {

	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with all bits set, so the binding reports pending work before invalidateAll first
	 * runs.
	 */
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public AttachImageBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(dividerBottomView);
		executeBindingsOn(dividerTopView);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (dividerBottomView.hasPendingBindings()) {
			return true;
		}
		if (dividerTopView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The own-invalidation bit sits just above the local field bits: a local field count
			// of 2 gives 1L << 2 = 4.
			mDirtyFlags = 4L;
		}
		dividerBottomView.invalidateAll();
		dividerTopView.invalidateAll();
		requestRebind();
	}

	private AttachImageBinding(DataBindingComponent bindingComponent, View root,
	                           Object[] bindings) {
		// Slot order differs from parameter order, so slot 3 becomes dividerTopView and slot 2
		// dividerBottomView. A view whose type does not match its cast makes construction throw
		// ClassCastException.
		super(bindingComponent,
				root,
				2,
				(ConstraintLayout) bindings[1],
				(TextView) bindings[5],
				(ImageView) bindings[8],
				(TextView) bindings[10],
				(ImageView) bindings[9],
				(ImageView) bindings[4],
				(SingleViewBinding) bindings[3],
				(SingleViewBinding) bindings[2],
				(Button) bindings[6],
				(ProgressBar) bindings[7],
				(RecyclerView) bindings[11]
		);

		this.rootLayout.setTag(null);
		// Records this binding as the container of each nested binding.
		setContainedBinding(dividerTopView);
		setContainedBinding(dividerBottomView);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// Runs last, once every field and child is set, so the first scheduled rebind sees a
		// complete binding.
		invalidateAll();
	}

	static {
		sIncludes = new IncludedLayouts(12);
		String[] sIncludes_0 = new String[]{"divider_horizontal", "divider_horizontal"};
		int[] sIncludes_1 = new int[]{2, 3};
		int[] sIncludes_2 = new int[]{
				R.layout.divider_horizontal, R.layout.divider_horizontal
		};
		// Both included divider layouts sit under slot 1, and their bindings land in slots 2 and
		// 3; the size of 12 must match the mapBindings count.
		sIncludes.setIncludes(1, sIncludes_0, sIncludes_1, sIncludes_2);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.close_iv, 4);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.ask_a_doubt_header_tv, 5);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.post_tv, 6);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.progress_bar, 7);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.attach_file_iv, 8);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.camera_iv, 9);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.attach_image_tv, 10);
		sViewsWithIds.put(com.dornerio.tbapp.doubt.R.id.recyclerview, 11);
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
