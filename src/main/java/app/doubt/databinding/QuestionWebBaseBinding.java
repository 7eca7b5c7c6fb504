/*
 * Stores final references to two plain views, a layout, a nested binding and an ObservableWebView.
 * The protected constructor sets each once from values an extending binding supplies after
 * ViewDataBinding is initialised.
 */
package app.doubt.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class QuestionWebBaseBinding extends ViewDataBinding {

	public final View emptyStateNoDataView;

	public final View includeLoadingView;

	public final ConstraintLayout contentLayout;

	/**
	 * A nested binding, not a view; the extending binding forwards pending work to it.
	 */
	public final DoubtHeaderBindingBase userInclude;

	public final ObservableWebView questionWebView;

	protected QuestionWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyStateNoDataView,
	                                 View includeLoadingView, ConstraintLayout contentLayout,
	                                 DoubtHeaderBindingBase userInclude, ObservableWebView questionWebView) {
		super(_bindingComponent, _root, _localFieldCount);

		this.emptyStateNoDataView = emptyStateNoDataView;
		this.includeLoadingView = includeLoadingView;
		this.contentLayout = contentLayout;
		this.userInclude = userInclude;
		this.questionWebView = questionWebView;
	}
}
