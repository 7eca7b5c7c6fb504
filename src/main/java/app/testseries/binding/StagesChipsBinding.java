/*
 * Holds one RecyclerView reference, stored once by the constructor from the view
 * StagesChipsBindingImpl finds under R.id.test_series_analysis_stages_chips_rv.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StagesChipsBinding extends ViewDataBinding {

	public final RecyclerView chipsRecyclerView;

	protected StagesChipsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView chipsRecyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chipsRecyclerView = chipsRecyclerView;
	}

}
