/*
 * Holds fifteen typed view references for a checkout-style layout: five images, three constraint
 * layouts, two buttons, two linear rows and three text views. Each is assigned once in the
 * constructor and exposed as a public final field. There is no binding logic here; a concrete
 * subclass maps the inflated views and passes them in.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView fifthIcon;

  /**
   * Parameter order is the contract with subclasses; a subclass that swaps two arguments of the
   * same type still compiles but wires the wrong view to the field.
   */
  protected CheckoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, Button firstButton, Button secondButton,
      LinearLayout firstRow, TextView firstText, ConstraintLayout thirdLayout, TextView thirdText,
      LinearLayout thirdRow, ImageView thirdIcon, ImageView fourthIcon, TextView fourthText,
      ImageView fifthIcon) {
    // The superclass is set up with the root and field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstRow = firstRow;
    this.firstText = firstText;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
    this.thirdRow = thirdRow;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fourthText = fourthText;
    this.fifthIcon = fifthIcon;
  }
}
