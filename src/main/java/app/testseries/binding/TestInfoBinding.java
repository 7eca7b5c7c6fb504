/*
 * Holds the views of a test-info layout as final fields: a root ConstraintLayout, a divider, text
 * views, a LinearLayout, two RecyclerViews, an ImageView and a nested binding for an included row.
 * The constructor takes them positionally and stores each one once; it neither observes data nor
 * changes a view.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.NoQuestionBaseBinding;

public abstract class TestInfoBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final View dividerView;

	public final TextView titleText;

	public final LinearLayout infoLayout;

	/**
	 * A NoQuestionBaseBinding object, not a View; the included row's views are reached through
	 * this binding rather than through direct fields here.
	 */
	public final NoQuestionBaseBinding includedRow;

	public final TextView subtitleText;

	public final RecyclerView firstRecyclerView;

	public final RecyclerView secondRecyclerView;

	public final ImageView iconImage;

	public final TextView valueText;

	public final TextView labelText;

	/**
	 * A subclass must pass eleven arguments in exactly this order, from rootLayout through
	 * labelText; swapping same-typed neighbours such as the two RecyclerViews, or valueText and
	 * labelText, would compile but wire the wrong view.
	 */
	protected TestInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout rootLayout
		, View dividerView
		, TextView titleText
		, LinearLayout infoLayout
		, NoQuestionBaseBinding includedRow
		, TextView subtitleText
		, RecyclerView firstRecyclerView
		, RecyclerView secondRecyclerView
		, ImageView iconImage
		, TextView valueText
		, TextView labelText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.dividerView = dividerView;
		this.titleText = titleText;
		this.infoLayout = infoLayout;
		this.includedRow = includedRow;
		this.subtitleText = subtitleText;
		this.firstRecyclerView = firstRecyclerView;
		this.secondRecyclerView = secondRecyclerView;
		this.iconImage = iconImage;
		this.valueText = valueText;
		this.labelText = labelText;
	}

}
