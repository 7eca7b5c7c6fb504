/*
 * Binds a seventeen-slot layout with two included layouts and no variables. mapBindings fills in
 * the root, two container layouts, the two include bindings and twelve id-matched views. The
 * private constructor casts these into the base class fields, makes both nested bindings children,
 * clears the tags of three layouts and schedules a rebind. mDirtyFlags, guarded by this object's
 * lock, holds this binding's own pending state. Checking, invalidating and executing also pass
 * through to toolbarBinding and then emptyStateBinding.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.doubt.R;

import app.layouts.SingleViewBinding;

public class SimilarDoubtsBinding extends DoubtDetailBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * All bits are set at the start, so the binding reports pending work until its first
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public SimilarDoubtsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		ViewDataBinding.executeBindingsOn(toolbarBinding);
		ViewDataBinding.executeBindingsOn(emptyStateBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		if (emptyStateBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Two local fields put the own bit at 1L << 2 = 4.
			mDirtyFlags = 4L;
		}
		toolbarBinding.invalidateAll();
		emptyStateBinding.invalidateAll();
		requestRebind();
	}

	private SimilarDoubtsBinding(androidx.databinding.DataBindingComponent bindingComponent,
	                             View root, Object[] bindings) {
		// Sixteen slots go to the base constructor in its parameter order. Slot 4 is cast to
		// EmptyStateBaseBinding and slot 3 to SingleViewBinding, the two nested bindings. A view
		// whose type does not match its cast makes construction throw ClassCastException.
		super(bindingComponent,
				root,
				2,
				(ConstraintLayout) bindings[1],
				(TextView) bindings[6],
				(ImageView) bindings[5],
				(TextView) bindings[9],
				(com.airbnb.lottie.LottieAnimationView) bindings[8],
				(SingleViewBinding) bindings[3],
				(EmptyStateBaseBinding) bindings[4],
				(LinearLayout) bindings[7],
				(TextView) bindings[10],
				(ImageView) bindings[12],
				(Button) bindings[15],
				(RecyclerView) bindings[16],
				(ConstraintLayout) bindings[2],
				(TextView) bindings[14],
				(ConstraintLayout) bindings[11],
				(ImageView) bindings[13]
		);
		// headerText and footerLayout are base fields that the super call has already set, so
		// their tags can be cleared here.
		this.headerText.setTag(null);
		setContainedBinding(toolbarBinding);
		setContainedBinding(emptyStateBinding);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.footerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		// The empty-state include sits under slot 1 and fills slot 4.
		sIncludes.setIncludes(
				1,
				new String[]{"common_empty_state"},
				new int[]{4},
				new int[]{
						R.layout.common_empty_state
				});
		// The divider include sits under slot 2 and fills slot 3; its layout comes from a
		// different R class than the other entries here.
		sIncludes.setIncludes(
				2,
				new String[]{"divider_horizontal"},
				new int[]{3},
				new int[]{
						com.dornerio.tbapp.ui.R.layout.divider_horizontal
				});

		sViewsWithIds = new SparseIntArray();
		// Ids fill slots 5 to 16, so the size of 17 passed to mapBindings and IncludedLayouts must
		// stay one more than the highest slot.
		sViewsWithIds.put(R.id.close_iv, 5);
		sViewsWithIds.put(R.id.ask_a_doubt_header_tv, 6);
		sViewsWithIds.put(R.id.loading_similar_doubt_cat, 7);
		sViewsWithIds.put(R.id.finding_animation_cat, 8);
		sViewsWithIds.put(R.id.find_similar_TV_cat, 9);
		sViewsWithIds.put(R.id.no_doubt_find_cat, 10);
		sViewsWithIds.put(R.id.similar_doubts_find_view_cat, 11);
		sViewsWithIds.put(R.id.open_similar_doubt_cat, 12);
		sViewsWithIds.put(R.id.similar_doubts_icon_cat, 13);
		sViewsWithIds.put(R.id.similarDoubtText_cat, 14);
		sViewsWithIds.put(R.id.post_tv, 15);
		sViewsWithIds.put(R.id.recyclerview, 16);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }
}
