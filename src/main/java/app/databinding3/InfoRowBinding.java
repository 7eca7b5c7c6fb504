/*
 * Holds a divider, a label, a value text and an icon for one row, each stored once after the
 * ViewDataBinding constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

  /**
   * Typed as plain View, so any widget can be passed as the divider.
   */
  public final View rowDivider;
  public final TextView labelText;
  public final TextView valueText;
  public final ImageView infoIcon;
  protected InfoRowBinding(Object bindingComponent, View root, int localFieldCount,
      View rowDivider, TextView labelText, TextView valueText, ImageView infoIcon) {
    super(bindingComponent, root, localFieldCount);

    this.rowDivider = rowDivider;
    this.labelText = labelText;
    this.valueText = valueText;
    this.infoIcon = infoIcon;
  }

     }
