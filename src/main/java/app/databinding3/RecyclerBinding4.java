/*
 * Abstract holder for a list screen. The protected constructor forwards its first three arguments
 * to the library constructor and stores two icons, a divider, a RecyclerView and a nested
 * ProgressBinding in public final fields. The ProgressBinding used here is
 * app.layouts.ProgressBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ProgressBinding;

public abstract class RecyclerBinding4 extends ViewDataBinding {

	public final ImageView leftIcon;
	public final ImageView rightIcon;
	public final View divider;
	public final RecyclerView recyclerView;
	public final ProgressBinding emptyState;

	protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, View divider,
			RecyclerView recyclerView, ProgressBinding emptyState) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}
}
