/*
 * Base binding for a plan-pricing screen. It exposes a toolbar view and a RecyclerView, plus a
 * bottom price bar with old, new, discount and monthly texts and a pay button. It also holds three
 * included bindings for the empty, no-network and progress states. Every field is final and
 * assigned once in the protected constructor, so subclasses must supply all eleven references in
 * parameter order at construction.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PlanPricingBaseBinding extends ViewDataBinding {
  public final ConstraintLayout bottomLayout;

  public final EmptyStateBinding emptyStateErrorLayout;

  public final TextView monthlyTv;

  public final TextView newPriceTv;

  /**
   * The no-network state uses a RetryLayoutBinding, unlike the error state's EmptyStateBinding.
   */
  public final RetryLayoutBinding emptyStateNoNetworkLayout;

  public final TextView offTv;

  public final TextView oldPriceTv;

  public final MaterialButton payBtn;

  public final ProgressBinding progressBarLayout;

  public final RecyclerView recycler;

  public final View toolbarActionbar;

  /**
   * Arguments are stored without checks, so a null from a subclass stays null in the public field.
   */
  protected PlanPricingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, EmptyStateBinding emptyStateErrorLayout, TextView monthlyTv,
      TextView newPriceTv, RetryLayoutBinding emptyStateNoNetworkLayout, TextView offTv,
      TextView oldPriceTv, MaterialButton payBtn, ProgressBinding progressBarLayout,
      RecyclerView recycler, View toolbarActionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.emptyStateErrorLayout = emptyStateErrorLayout;
    this.monthlyTv = monthlyTv;
    this.newPriceTv = newPriceTv;
    this.emptyStateNoNetworkLayout = emptyStateNoNetworkLayout;
    this.offTv = offTv;
    this.oldPriceTv = oldPriceTv;
    this.payBtn = payBtn;
    this.progressBarLayout = progressBarLayout;
    this.recycler = recycler;
    this.toolbarActionbar = toolbarActionbar;
  }
}
