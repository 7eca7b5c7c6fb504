/*
 * Abstract data-binding base that holds two TextViews and a RecyclerView. A subclass constructor
 * passes them in, and they are exposed as public final fields in the same order as the parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThreeViewBaseBinding extends ViewDataBinding {
  protected ThreeViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
  }

  public final TextView titleView;
  public final TextView subtitleView;
  public final RecyclerView recyclerView;
}
