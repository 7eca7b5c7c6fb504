/*
 * Abstract binding base for an offer card layout, exposing thirteen public final view references:
 * two ImageViews, a ComposeView, three ConstraintLayouts, five TextViews, a Button and a
 * ProgressBar. The protected constructor assigns each field from the argument of the same name, in
 * declaration order, and does nothing else. Which layout view ends up in each field is fixed
 * entirely by the subclass's argument order; nothing here checks field names against view ids.
 */
package app.databinding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ComposeView composeView;

  public final ConstraintLayout headerLayout;

  public final TextView titleTv;

  public final ConstraintLayout grabLayout;

  public final ConstraintLayout couponLayout;

  public final Button joinButton;

  public final TextView offerExpireTv;

  public final TextView specialOfferTv;

  public final ProgressBar progressBar;

  public final TextView nameTv;

  public final ImageView superLogo;

  public final TextView unlimitedAccessTv;

  /**
   * Thirteen view arguments follow the local field count; swapping two of the same type still
   * compiles and quietly exchanges the two fields.
   */
  protected OfferCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, ComposeView composeView,
      ConstraintLayout headerLayout, TextView titleTv, ConstraintLayout grabLayout,
      ConstraintLayout couponLayout, Button joinButton, TextView offerExpireTv,
      TextView specialOfferTv, ProgressBar progressBar, TextView nameTv, ImageView superLogo,
      TextView unlimitedAccessTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.composeView = composeView;
    this.headerLayout = headerLayout;
    this.titleTv = titleTv;
    this.grabLayout = grabLayout;
    this.couponLayout = couponLayout;
    this.joinButton = joinButton;
    this.offerExpireTv = offerExpireTv;
    this.specialOfferTv = specialOfferTv;
    this.progressBar = progressBar;
    this.nameTv = nameTv;
    this.superLogo = superLogo;
    this.unlimitedAccessTv = unlimitedAccessTv;
  }
}
