/*
 * Binds a score card with an info tooltip. Twelve slots are mapped, eleven of them from view ids,
 * and those eleven are passed to the base class in a fixed order while slot 0 stays the root
 * layout. There are no variables, and executeBindings only clears the dirty flag without writing
 * to any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class PracticeAnalysisBinding2 extends CourseCardBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		// The eleven ids fill slots 1 to 11. Slot 7, score_info_tooltip, is the only one passed as
		// a ConstraintLayout.
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.textView39, 1);
		VIEWS.put(R.id.imgInfo, 2);
		VIEWS.put(R.id.txtScore, 3);
		VIEWS.put(R.id.totalMarksTv, 4);
		VIEWS.put(R.id.course_practice_analysis_header_title_tv, 5);
		VIEWS.put(R.id.course_practice_analysis_header_subtitle_tv, 6);
		VIEWS.put(R.id.score_info_tooltip, 7);
		VIEWS.put(R.id.textView46, 8);
		VIEWS.put(R.id.imgClose, 9);
		VIEWS.put(R.id.infoToolTipTv, 10);
		VIEWS.put(R.id.arrowImg, 11);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public PracticeAnalysisBinding2(DataBindingComponent bindingComponent, View root) {
		// Twelve is slot 0 for the root plus the eleven mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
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
			// Only bit 1 is used, and hasPendingBindings stays true from here until
			// executeBindings runs.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * Receives the array from mapBindings, in which index i holds the view mapped to slot i in
	 * VIEWS.
	 */
	private PracticeAnalysisBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot indices do not follow argument order; several TextViews and image views share a
		// type, so a wrong index still compiles but binds the wrong view. The info icon
		// (bookmarkIcon) is imgInfo's slot 2, the close icon (shareIcon) imgClose's slot 9.
		super(bindingComponent, root, 0
				, (AppCompatImageView) bindings[11]
				, (TextView) bindings[6]
				, (TextView) bindings[5]
				, (AppCompatImageView) bindings[2]
				, (AppCompatImageView) bindings[9]
				, (TextView) bindings[10]
				, (ConstraintLayout) bindings[7]
				, (TextView) bindings[1]
				, (TextView) bindings[8]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
		);
		// Slot 0 is not among the base arguments. It is kept here, and its tag is cleared before
		// setRootTag.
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
