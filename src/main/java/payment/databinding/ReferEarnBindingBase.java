/*
 * Base binding exposing two ConstraintLayouts, two texts, two MaterialButtons and an ImageView as
 * public final fields. All are assigned once by the constructor from views that a subclass finds.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReferEarnBindingBase extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ConstraintLayout stripLayout;

  public final ConstraintLayout mainCardLayout;

  public final TextView titleText;

  public final TextView referText;

  public final MaterialButton referFriendButton;

  public final ImageView giftImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it. The only subclass shown passes 0.
   */
  protected ReferEarnBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout stripLayout, ConstraintLayout mainCardLayout,
      TextView titleText, TextView referText, MaterialButton referFriendButton,
      ImageView giftImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.stripLayout = stripLayout;
    this.mainCardLayout = mainCardLayout;
    this.titleText = titleText;
    this.referText = referText;
    this.referFriendButton = referFriendButton;
    this.giftImage = giftImage;
  }
}
