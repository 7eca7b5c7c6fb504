/*
 * Abstract view binding that holds a RecyclerView and an ImageView as public final fields, stored
 * by a constructor that takes them in that order after the base binding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerImageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ImageView imageView;

  protected RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }
}
