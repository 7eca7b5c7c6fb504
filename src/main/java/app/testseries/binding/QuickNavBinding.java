/*
 * Holds one RecyclerView reference, stored once by the constructor from the view
 * QuickNavBindingImpl finds under R.id.quick_nav_rv.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuickNavBinding extends ViewDataBinding {

	public final RecyclerView quickNavRecyclerView;

	protected QuickNavBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView quickNavRecyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.quickNavRecyclerView = quickNavRecyclerView;
	}

}
