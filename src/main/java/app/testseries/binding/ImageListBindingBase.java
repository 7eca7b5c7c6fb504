/*
 * Exposes an icon, a RecyclerView, a title text view and a view-all text view of one layout as
 * public final fields that a subclass fills from its mapped views.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends ViewDataBinding {
	public final ImageView icon;
	public final RecyclerView rv;
	public final TextView titleTv;
	public final TextView tvViewAll;

	protected ImageListBindingBase(Object component, View view, int fieldCount, ImageView icon, RecyclerView rv, TextView titleTv, TextView tvViewAll) {
		super(component, view, fieldCount);
		this.icon = icon;
		this.rv = rv;
		this.titleTv = titleTv;
		this.tvViewAll = tvViewAll;
	}

}
