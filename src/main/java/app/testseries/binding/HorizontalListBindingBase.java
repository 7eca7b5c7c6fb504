/*
 * Exposes the single RecyclerView of a horizontal list layout as a public final field, which
 * HorizontalListBindingImpl fills from its mapped views.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HorizontalListBindingBase extends ViewDataBinding {
	public final RecyclerView horizontalRv;

	protected HorizontalListBindingBase(Object component, View view, int fieldCount, RecyclerView horizontalRv) {
		super(component, view, fieldCount);
		this.horizontalRv = horizontalRv;
	}

}
