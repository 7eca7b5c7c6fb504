/*
 * Holds a plain View and a RecyclerView as public final fields. A subclass supplies both once,
 * after the component, root and field count that go straight to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {

	// views
	public final android.view.View loadingView;
	public final androidx.recyclerview.widget.RecyclerView listView;
	protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
			, View loadingView, RecyclerView listView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loadingView = loadingView;
		this.listView = listView;
	}
}
