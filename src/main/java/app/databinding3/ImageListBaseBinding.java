/*
 * Abstract binding that exposes an image, a RecyclerView and two text views, each stored once in a
 * final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView labelText;

  public final TextView titleText;

  /**
   * ViewDataBinding gets the component, root and local field count first; the four view arguments
   * are then assigned in the same order.
   */
  protected ImageListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView labelText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.titleText = titleText;
  }
}
