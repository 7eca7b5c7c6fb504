/*
 * Holds the views of a section layout as public final fields. A subclass fills them once through
 * the constructor, and the local field count is passed through to ViewDataBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContestSectionBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * Unlike the other fields, section holds a CheckoutBinding rather than a view.
   */
  public final CheckoutBinding section;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout container;

  public final TextView valueText;

  public final ConstraintLayout footerContainer;

  protected ContestSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CheckoutBinding section, TextView titleText, TextView subtitleText,
      ConstraintLayout container, TextView valueText, ConstraintLayout footerContainer) {
    // The super call must come first, so each field is assigned only after ViewDataBinding has
    // taken the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.section = section;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.valueText = valueText;
    this.footerContainer = footerContainer;
  }
}
