/*
 * Exposes a layout's single RecyclerView as a public final field, set once by RecyclerBindingImpl
 * from its mapped views.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
	public final RecyclerView rv;

	protected RecyclerBindingBase(Object component, View view, int fieldCount, RecyclerView rv) {
		super(component, view, fieldCount);
		this.rv = rv;
	}

}
