/*
 * Publishes a navigation RecyclerView and two submit text views as public final fields, which a
 * subclass fills once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NavRecyclerSubmitBinding extends ViewDataBinding {

	// views
	public final androidx.recyclerview.widget.RecyclerView navRecycler;
	public final android.widget.TextView submitSectionText;
	public final android.widget.TextView submitTestText;
	/**
	 * The two TextView parameters share a type, so passing them in the wrong order compiles but
	 * swaps the section and test text views.
	 */
	protected NavRecyclerSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
			, RecyclerView navRecycler, TextView submitSectionText, TextView submitTestText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.navRecycler = navRecycler;
		this.submitSectionText = submitSectionText;
		this.submitTestText = submitTestText;
	}
}
