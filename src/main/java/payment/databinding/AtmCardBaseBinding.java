/*
 * Keeps typed references to a card's views, two images, an included form-input binding and two
 * text views, so a concrete binding can map them once and callers can reach them without lookups.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AtmCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final FormInputBinding atmCardInclude;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Hands the component, root and local-field count to ViewDataBinding first, then stores each
   * view as given without any checks.
   */
  protected AtmCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, ImageView cardLogo, FormInputBinding atmCardInclude, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardLogo = cardLogo;
    this.atmCardInclude = atmCardInclude;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
