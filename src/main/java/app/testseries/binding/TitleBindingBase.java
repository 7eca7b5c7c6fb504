/*
 * Exposes a layout's single title TextView as a public final field that TitleBindingImpl sets from
 * its mapped views.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
	public final TextView titleTv;

	protected TitleBindingBase(Object component, View view, int fieldCount, TextView titleTv) {
		super(component, view, fieldCount);
		this.titleTv = titleTv;
	}

}
