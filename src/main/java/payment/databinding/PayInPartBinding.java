/*
 * Base binding for a layout with a continue button, a next-instalment row and a pay-remaining row,
 * an EMI options list, and several title and price texts. Each row has a container, an icon, a
 * text and a price. PayInPartBindingImpl resolves twenty-one views and passes them in. The
 * constructor stores each in a public final field of its declared type, so callers reach the views
 * without casts. rootLayout is the layout's own root ConstraintLayout.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayInPartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clNextInstalment;

  @NonNull
  public final ConstraintLayout clPayRemaining;

  /**
   * Holds the root view, which comes from slot 0 in PayInPartBindingImpl.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivNextInstalment;

  @NonNull
  public final ImageView ivPayRemaining;

  @NonNull
  public final TextView nextInstalmentTv;

  @NonNull
  public final TextView payRemainingTv;

  /**
   * This class does not set an adapter or a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView emiOptionsRv;

  @NonNull
  public final TextView howItTv;

  @NonNull
  public final TextView instalmentRateTv;

  @NonNull
  public final TextView nextInstalmentPriceTv;

  @NonNull
  public final TextView payInPartTitleTv;

  @NonNull
  public final TextView payRemainingOfferTv;

  @NonNull
  public final TextView payRemainingTitleTv;

  @NonNull
  public final TextView payViaEmiTv;

  @NonNull
  public final TextView payRemainingPriceTv;

  @NonNull
  public final ConstraintLayout clInstalmentOptions;

  @NonNull
  public final TextView tvEmiTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nextInstalmentDivider;

  @NonNull
  public final TextView tvPayRemainingSubtitle;

  /**
   * Parameters are in field order, and PayInPartBindingImpl must pass the views in exactly this
   * order. Many parameters share a type, so a swapped argument still compiles but puts content on
   * the wrong view.
   */
  protected PayInPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ConstraintLayout clNextInstalment, ConstraintLayout clPayRemaining,
      ConstraintLayout rootLayout, ImageView ivNextInstalment, ImageView ivPayRemaining,
      TextView nextInstalmentTv, TextView payRemainingTv, RecyclerView emiOptionsRv,
      TextView howItTv, TextView instalmentRateTv, TextView nextInstalmentPriceTv,
      TextView payInPartTitleTv, TextView payRemainingOfferTv, TextView payRemainingTitleTv,
      TextView payViaEmiTv, TextView payRemainingPriceTv, ConstraintLayout clInstalmentOptions,
      TextView tvEmiTitle, View nextInstalmentDivider, TextView tvPayRemainingSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clNextInstalment = clNextInstalment;
    this.clPayRemaining = clPayRemaining;
    this.rootLayout = rootLayout;
    this.ivNextInstalment = ivNextInstalment;
    this.ivPayRemaining = ivPayRemaining;
    this.nextInstalmentTv = nextInstalmentTv;
    this.payRemainingTv = payRemainingTv;
    this.emiOptionsRv = emiOptionsRv;
    this.howItTv = howItTv;
    this.instalmentRateTv = instalmentRateTv;
    this.nextInstalmentPriceTv = nextInstalmentPriceTv;
    this.payInPartTitleTv = payInPartTitleTv;
    this.payRemainingOfferTv = payRemainingOfferTv;
    this.payRemainingTitleTv = payRemainingTitleTv;
    this.payViaEmiTv = payViaEmiTv;
    this.payRemainingPriceTv = payRemainingPriceTv;
    this.clInstalmentOptions = clInstalmentOptions;
    this.tvEmiTitle = tvEmiTitle;
    this.nextInstalmentDivider = nextInstalmentDivider;
    this.tvPayRemainingSubtitle = tvPayRemainingSubtitle;
  }
}
