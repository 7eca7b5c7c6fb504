/*
 * Holds the nine views of a section item layout as public final fields: a content constraint
 * layout, an icon, two row linear layouts with their text views, and action and status text views.
 * A subclass maps the layout and passes each view to the constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSectionBindingBase extends ViewDataBinding {
	public final TextView actionTv;
	public final ConstraintLayout contentCl;
	public final ImageView icon;
	public final LinearLayout llRow1;
	public final TextView llRow1TextView;
	public final LinearLayout llRow2;
	public final TextView llRow2LeftTextView;
	public final TextView llRow2RightTextView;
	public final TextView statusTv;

	/**
	 * Views are stored exactly as passed; fieldCount only sizes ViewDataBinding's observable-field
	 * table.
	 */
	protected ItemSectionBindingBase(Object component, View view, int fieldCount, TextView actionTv, ConstraintLayout contentCl, ImageView icon, LinearLayout llRow1, TextView llRow1TextView, LinearLayout llRow2, TextView llRow2LeftTextView, TextView llRow2RightTextView, TextView statusTv) {
		super(component, view, fieldCount);
		this.actionTv = actionTv;
		this.contentCl = contentCl;
		this.icon = icon;
		this.llRow1 = llRow1;
		this.llRow1TextView = llRow1TextView;
		this.llRow2 = llRow2;
		this.llRow2LeftTextView = llRow2LeftTextView;
		this.llRow2RightTextView = llRow2RightTextView;
		this.statusTv = statusTv;
	}

}
