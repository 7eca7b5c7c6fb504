/*
 * Abstract binding exposing a WeekView, a MaterialButton, two plain views and the nested binding
 * of an included card. Each is assigned once in the constructor after the component, root and
 * local field count go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;

public abstract class WeekViewBaseBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View dividerView;

  public final LottieCardBinding3 lottieCard;

  public final View headerView;

  public final WeekView weekView;

  protected WeekViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View dividerView, LottieCardBinding3 lottieCard, View headerView, WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.lottieCard = lottieCard;
    this.headerView = headerView;
    this.weekView = weekView;
  }
}
