/*
 * Holds the stats item's six views, three ImageViews and three TextViews, as public final fields.
 * The constructor assigns each one once, so callers can set icons and texts directly without id
 * lookups.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemStatsBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.ImageView iconView2;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.ImageView iconView3;

  /**
   * A subclass must pass the views in exactly this order. Same-typed pairs such as iconView and
   * iconView2 would compile even if swapped.
   */
  protected ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView, android.widget.TextView titleText,
      android.widget.TextView subtitleText, android.widget.ImageView iconView2,
      android.widget.TextView valueText, android.widget.ImageView iconView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView2 = iconView2;
    this.valueText = valueText;
    this.iconView3 = iconView3;
  }
}
