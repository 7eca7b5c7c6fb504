/*
 * Holds the views of a pro tests screen as public final fields. These are the filter text views
 * for all, tests and quizzes with their selected variants, the filter and container constraint
 * layouts, a ComposeView for Compose content and a plain View held as talneVikTag.
 * ProTestsBindingImpl fills every field from its mapped views.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProTestsBindingBase extends ViewDataBinding {
	public final TextView allSelectedTv;
	public final TextView allTv;
	public final ComposeView composeView;
	public final ConstraintLayout filtersCl;
	public final View talneVikTag;
	public final ConstraintLayout proTestsContainer;
	public final TextView proTestsTv;
	public final TextView proTextTv;
	public final TextView quizzesSelectedTv;
	public final TextView quizzesTv;
	public final ConstraintLayout selectedProTestsCl;
	public final TextView testsTv;

	/**
	 * The constructor only stores the views; fieldCount sizes ViewDataBinding's observable-field
	 * table. The fields are final, so a view reference never changes after construction.
	 */
	protected ProTestsBindingBase(Object component, View view, int fieldCount, TextView allSelectedTv, TextView allTv, ComposeView composeView, ConstraintLayout filtersCl, View talneVikTag, ConstraintLayout proTestsContainer, TextView proTestsTv, TextView proTextTv, TextView quizzesSelectedTv, TextView quizzesTv, ConstraintLayout selectedProTestsCl, TextView testsTv) {
		super(component, view, fieldCount);
		this.allSelectedTv = allSelectedTv;
		this.allTv = allTv;
		this.composeView = composeView;
		this.filtersCl = filtersCl;
		this.talneVikTag = talneVikTag;
		this.proTestsContainer = proTestsContainer;
		this.proTestsTv = proTestsTv;
		this.proTextTv = proTextTv;
		this.quizzesSelectedTv = quizzesSelectedTv;
		this.quizzesTv = quizzesTv;
		this.selectedProTestsCl = selectedProTestsCl;
		this.testsTv = testsTv;
	}

}
