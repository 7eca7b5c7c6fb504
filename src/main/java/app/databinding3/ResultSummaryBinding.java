/*
 * Keeps seventeen final view references for a summary screen: a retry button, four images, nine
 * texts, two ConstraintLayouts and a LinearLayout. They are stored in parameter order after
 * ViewDataBinding gets the component, root and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResultSummaryBinding extends ViewDataBinding {

  public final Button retryButton;
  public final ImageView leadingIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  /**
   * contentLayout and rowLayout are both ConstraintLayouts; swapping their arguments compiles and
   * binds the wrong container.
   */
  public final ConstraintLayout contentLayout;
  public final TextView labelText;
  public final ImageView statusIcon;
  public final ConstraintLayout rowLayout;
  public final TextView amountText;
  public final TextView valueText;
  public final TextView dateText;
  public final ImageView shareIcon;
  public final LinearLayout infoLayout;
  public final TextView headerText;
  public final TextView footerText;
  public final ImageView badgeIcon;
  public final TextView extraText;
  /**
   * Nine TextView parameters are spread through the list, so a caller must match each one by
   * position; a misplaced text still compiles, and none of the arguments are null-checked.
   */
  protected ResultSummaryBinding(Object bindingComponent, View root, int localFieldCount,
      Button retryButton, ImageView leadingIcon, TextView titleText, TextView subtitleText,
      ConstraintLayout contentLayout, TextView labelText, ImageView statusIcon,
      ConstraintLayout rowLayout, TextView amountText, TextView valueText, TextView dateText,
      ImageView shareIcon, LinearLayout infoLayout, TextView headerText, TextView footerText,
      ImageView badgeIcon, TextView extraText) {
    super(bindingComponent, root, localFieldCount);

    this.retryButton = retryButton;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.statusIcon = statusIcon;
    this.rowLayout = rowLayout;
    this.amountText = amountText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.shareIcon = shareIcon;
    this.infoLayout = infoLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.badgeIcon = badgeIcon;
    this.extraText = extraText;
  }

     }
