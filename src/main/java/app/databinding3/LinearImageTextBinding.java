/*
 * Abstract binding base exposing a LinearLayout, an ImageView and a TextView as public final
 * fields. Subclasses pass the already-mapped views through the protected constructor, which stores
 * them unchanged after initialising ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearImageTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  protected LinearImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }
}
