/*
 * Abstract data-binding base for a status layout: two constraint layouts, several text views and
 * several icons. A generated subclass passes them in once; the class adds no behaviour.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView labelText;

  public final ImageView trailingIcon;

  public final TextView countText;

  public final TextView detailText;

  public final ConstraintLayout innerLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView firstText;

  public final TextView secondText;

  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText,
      ImageView leftIcon, ImageView rightIcon, TextView labelText, ImageView trailingIcon,
      TextView countText, TextView detailText, ConstraintLayout innerLayout, ImageView firstIcon,
      ImageView secondIcon, TextView firstText, TextView secondText) {
    // Most neighbouring parameters share a type, such as runs of TextView and ImageView, so
    // reordering them would compile yet swap which view each field holds. Each field is assigned
    // once from its matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.trailingIcon = trailingIcon;
    this.countText = countText;
    this.detailText = detailText;
    this.innerLayout = innerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
