/*
 * Keeps final references to a leading icon, a title, a trailing icon and a caption, stored after
 * ViewDataBinding receives the component, root and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {

  public final ImageView leadingIcon;
  public final TextView titleText;
  public final ImageView trailingIcon;
  public final TextView captionText;
  /**
   * The two ImageViews and the two TextViews alternate in the parameter list, so reordering
   * arguments of one type still compiles.
   */
  protected IconTextBinding3(Object bindingComponent, View root, int localFieldCount,
      ImageView leadingIcon, TextView titleText, ImageView trailingIcon,
      TextView captionText) {
    super(bindingComponent, root, localFieldCount);

    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.captionText = captionText;
  }

     }
