/*
 * Abstract binding that exposes a NestedScrollableHost together with an image, two text views and
 * a RecyclerView, all public final fields set by a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedScrollBaseBinding extends ViewDataBinding {
  public final NestedScrollableHost scrollHost;

  public final ImageView imageView;

  public final TextView labelText;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the five
   * views.
   */
  protected NestedScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost scrollHost, ImageView imageView, TextView labelText, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollHost = scrollHost;
    this.imageView = imageView;
    this.labelText = labelText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
