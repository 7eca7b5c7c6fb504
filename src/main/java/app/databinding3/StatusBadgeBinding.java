/*
 * Holds a status text, a status icon, a label and a badge text, each stored once after the
 * ViewDataBinding constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBadgeBinding extends ViewDataBinding {

  public final TextView statusText;
  public final ImageView statusIcon;
  public final TextView labelText;
  public final TextView badgeText;
  /**
   * Three of the four parameters are TextViews, so only argument order keeps statusText, labelText
   * and badgeText apart.
   */
  protected StatusBadgeBinding(Object bindingComponent, View root, int localFieldCount,
      TextView statusText, ImageView statusIcon, TextView labelText, TextView badgeText) {
    super(bindingComponent, root, localFieldCount);

    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.labelText = labelText;
    this.badgeText = badgeText;
  }

     }
