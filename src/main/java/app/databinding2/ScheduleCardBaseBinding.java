/*
 * Abstract data-binding base for a card layout. It holds two MaterialCardViews, three
 * ConstraintLayout containers, a divider, a Space and four TextViews, all passed in by a subclass
 * constructor. Each parameter is copied into a public final field of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleCardBaseBinding extends ViewDataBinding {
  /**
   * Parameters are stored in the order given; a subclass must line up its mapped slots with this
   * order, because several have the same type and a swap would not fail a cast.
   */
  protected ScheduleCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialCardView firstCardView, View dividerView,
      ConstraintLayout firstContainer, Space spacerView, ConstraintLayout secondContainer,
      TextView subtitleView, ConstraintLayout thirdContainer, MaterialCardView secondCardView,
      TextView valueView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstCardView = firstCardView;
    this.dividerView = dividerView;
    this.firstContainer = firstContainer;
    this.spacerView = spacerView;
    this.secondContainer = secondContainer;
    this.subtitleView = subtitleView;
    this.thirdContainer = thirdContainer;
    this.secondCardView = secondCardView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  public final TextView titleView;
  public final MaterialCardView firstCardView;
  public final View dividerView;
  public final ConstraintLayout firstContainer;
  public final Space spacerView;
  public final ConstraintLayout secondContainer;
  public final TextView subtitleView;
  public final ConstraintLayout thirdContainer;
  public final MaterialCardView secondCardView;
  public final TextView valueView;
  public final TextView footerView;
}
