/*
 * Abstract binding base holding one text view and two icons, one at the start and one at the end.
 * The constructor takes them as text, iconStart, iconEnd, which is not the field order.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {
  public final ImageView iconEnd;

  public final ImageView iconStart;

  public final TextView text;

  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ImageView iconStart, ImageView iconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.text = text;
  }
}
