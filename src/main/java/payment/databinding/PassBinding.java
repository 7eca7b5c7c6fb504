/*
 * Exposes a TextView and a StudentsImgsCircleView as final references that a subclass constructor
 * sets once, taking them in field order.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public abstract class PassBinding extends ViewDataBinding {
	@NonNull
	public final TextView passText;
	@NonNull
	public final StudentsImgsCircleView studensCircle;


	protected PassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView passText,
			StudentsImgsCircleView studensCircle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.passText = passText;
		this.studensCircle = studensCircle;

	}

}
