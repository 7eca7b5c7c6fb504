/*
 * Pairs one ImageView and one TextView as final fields for a layout with an icon and a text.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  protected IconTextBinding(Object component, View root, int flags,
                              ImageView iconView, TextView textView) {
    super(component, root, flags);
    this.iconView = iconView; this.textView = textView;
  }

  public final ImageView iconView;
  public final TextView textView;
}
