/*
 * Exposes the views of a full-test selection layout as public final fields: three cards, an image,
 * a text view and two constraint layouts. FullTestSelectionBindingImpl supplies them from its
 * array of mapped views, and no layout variables are declared here.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FullTestSelectionBindingBase extends ViewDataBinding {
	public final CardView d1;
	public final CardView d2;
	public final CardView d3;
	public final ImageView iv;
	public final ConstraintLayout oneOrTwoFullTestCl;
	public final TextView tv2;
	public final ConstraintLayout zeroFullTestCl;

	/**
	 * The parameter order differs from the order of the binding array, so a subclass must cast
	 * each array entry to the matching parameter.
	 */
	protected FullTestSelectionBindingBase(Object component, View view, int fieldCount, CardView d1, CardView d2, CardView d3, ImageView iv, ConstraintLayout oneOrTwoFullTestCl, TextView tv2, ConstraintLayout zeroFullTestCl) {
		super(component, view, fieldCount);
		this.d1 = d1;
		this.d2 = d2;
		this.d3 = d3;
		this.iv = iv;
		this.oneOrTwoFullTestCl = oneOrTwoFullTestCl;
		this.tv2 = tv2;
		this.zeroFullTestCl = zeroFullTestCl;
	}

}
