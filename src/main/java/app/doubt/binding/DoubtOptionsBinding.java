/*
 * Abstract data-binding holder for an options list: a linear container with four constraint-layout
 * rows, each with an icon, plus text views for the first, third and fourth rows. The fields are
 * public and final and are set once by a subclass constructor, so callers read the views directly
 * instead of looking them up by id.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoubtOptionsBinding extends ViewDataBinding {
  public final LinearLayout optionsContainer;

  public final ConstraintLayout firstOptionLayout;

  public final ImageView firstOptionIcon;

  public final TextView firstOptionText;

  /**
   * The second row exposes only its icon and its layout; there is no text view field for it.
   */
  public final ImageView secondOptionIcon;

  public final ConstraintLayout secondOptionLayout;

  public final ConstraintLayout thirdOptionLayout;

  public final ImageView thirdOptionIcon;

  public final TextView thirdOptionText;

  public final ConstraintLayout fourthOptionLayout;

  public final ImageView fourthOptionIcon;

  public final TextView fourthOptionText;

  /**
   * Parameters come in a fixed order. For the second row the icon comes before the layout, unlike
   * the other rows, so a subclass must pass arguments in exactly this order.
   */
  protected DoubtOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionsContainer, ConstraintLayout firstOptionLayout, ImageView firstOptionIcon,
      TextView firstOptionText, ImageView secondOptionIcon, ConstraintLayout secondOptionLayout,
      ConstraintLayout thirdOptionLayout, ImageView thirdOptionIcon, TextView thirdOptionText,
      ConstraintLayout fourthOptionLayout, ImageView fourthOptionIcon, TextView fourthOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsContainer = optionsContainer;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionIcon = firstOptionIcon;
    this.firstOptionText = firstOptionText;
    this.secondOptionIcon = secondOptionIcon;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionIcon = thirdOptionIcon;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionLayout = fourthOptionLayout;
    this.fourthOptionIcon = fourthOptionIcon;
    this.fourthOptionText = fourthOptionText;
  }
}
