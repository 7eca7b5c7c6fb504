/*
 * Abstract binding base holding an ImageView, a ConstraintLayout container, a title TextView, a
 * RecyclerView and a separator View as public final fields. The protected constructor assigns them
 * from its arguments in that order, so the subclass's argument order decides which layout view
 * each field refers to.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout container;

  public final TextView titleTv;

  public final RecyclerView recyclerView;

  public final View separator;

  protected ImageRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ConstraintLayout container, TextView titleTv,
      RecyclerView recyclerView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleTv = titleTv;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }
}
