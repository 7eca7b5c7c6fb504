/*
 * Abstract data-binding base for a card with a title, subtitle, description, a
 * NetworkCircularImageView avatar, a CardView and a ConstraintLayout root. A subclass constructor
 * passes each view in, and each is exposed as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {
  /**
   * Parameters are stored in the order given, so a subclass must pass its slots in this order.
   */
  protected ProfileCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, NetworkCircularImageView avatarView,
      TextView descriptionView, CardView cardView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.avatarView = avatarView;
    this.descriptionView = descriptionView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
  }

  public final TextView titleView;
  public final TextView subtitleView;
  public final NetworkCircularImageView avatarView;
  public final TextView descriptionView;
  public final CardView cardView;
  public final ConstraintLayout rootLayout;
}
