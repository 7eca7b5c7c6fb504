/*
 * Keeps typed references to three TextViews and two ConstraintLayouts, set once in the
 * constructor. titleView, valueView and labelView share a type, so a subclass must pass them in
 * this exact order or text appears in the wrong view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView valueView;

  public final ConstraintLayout containerLayout;

  public final TextView labelView;

  public final ConstraintLayout footerLayout;

  protected TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, ConstraintLayout containerLayout, TextView labelView,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.containerLayout = containerLayout;
    this.labelView = labelView;
    this.footerLayout = footerLayout;
  }
}
