/*
 * Base binding for a row with title, subtitle and value texts, an icon, an info icon and a
 * LinearLayout container. Each is stored once as a public final field from the views a subclass
 * passes in, and the local field count goes on to ViewDataBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableRowBindingBase extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * infoIcon is typed as AppCompatImageView rather than ImageView, so the subclass must supply a
   * view of that type.
   */
  public final AppCompatImageView infoIcon;

  public final LinearLayout containerLayout;

  protected ExpandableRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText, TextView valueText,
      AppCompatImageView infoIcon, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.infoIcon = infoIcon;
    this.containerLayout = containerLayout;
  }
}
