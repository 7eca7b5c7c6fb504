/*
 * Abstract view binding that holds one ImageView as a public final field, supplied by a subclass
 * constructor after the base binding is created.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding3 extends ViewDataBinding {
  public final ImageView image;

  protected ImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
