/*
 * Keeps public final references to five views of one inflated layout, so screen code reads them as
 * fields instead of searching the view tree.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
	public final TextView actionTitleTv;
	public final FrameLayout frame;
	public final ImageView ic;
	public final ImageView icArrow;
	public final TextView tv;

	/**
	 * Each view is stored as given; fieldCount goes to ViewDataBinding, which uses it to size its
	 * table of observable-field listeners.
	 */
	protected FrameBindingBase(Object component, View view, int fieldCount, TextView actionTitleTv, FrameLayout frame, ImageView ic, ImageView icArrow, TextView tv) {
		super(component, view, fieldCount);
		this.actionTitleTv = actionTitleTv;
		this.frame = frame;
		this.ic = ic;
		this.icArrow = icArrow;
		this.tv = tv;
	}

}
