/*
 * Exposes three TextViews for a product row, a name, a price and an EMI note, as final fields that
 * a subclass constructor sets once, taking the EMI view first.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView emiText;
	@NonNull
	public final TextView productName;
	@NonNull
	public final TextView productPrice;

	protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emiText,
			TextView productName, TextView productPrice) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emiText = emiText;
		this.productName = productName;
		this.productPrice = productPrice;

	}

}
