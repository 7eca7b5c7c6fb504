package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * A binding holder for a doubt image shown full size.
 */
public abstract class PreviewImageBinding extends ViewDataBinding {
  public final ImageView previewImage;

  protected PreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }
}
