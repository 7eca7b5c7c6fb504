/*
 * Exposes one RecyclerView of a list layout as a public final field, which a subclass fills from
 * its mapped views.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
	public final RecyclerView rv;

	protected ListBindingBase(Object component, View view, int fieldCount, RecyclerView rv) {
		super(component, view, fieldCount);
		this.rv = rv;
	}

}
