/*
 * Holds final references to two text views of one layout, assigned once in the constructor from
 * views an extending binding resolves and casts.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTermBaseBinding extends ViewDataBinding {

	public final TextView searchTermTv;
	public final TextView titleTv;

	protected SearchTermBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchTermTv, TextView titleTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.searchTermTv = searchTermTv;
		this.titleTv = titleTv;
	}
}
