/*
 * Stores a pass-details card's views, two text views, a logo image and a constraint layout, as
 * public final fields filled once through the protected constructor. The layout field is named
 * rootLayout but holds whatever view a subclass passes for it.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PassDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView activatedView;

  @NonNull
  public final TextView passDetailsView;

  @NonNull
  public final ImageView passLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected PassDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activatedView, TextView passDetailsView, ImageView passLogo,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activatedView = activatedView;
    this.passDetailsView = passDetailsView;
    this.passLogo = passLogo;
    this.rootLayout = rootLayout;
  }
}
