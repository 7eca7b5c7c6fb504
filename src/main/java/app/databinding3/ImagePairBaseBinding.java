/*
 * Abstract binding exposing two image views and one label, which a subclass passes in after the
 * component, root and local field count that go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView labelText;

  protected ImagePairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.labelText = labelText;
  }
}
