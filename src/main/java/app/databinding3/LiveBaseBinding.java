/*
 * Abstract binding over a layout with three ConstraintLayouts, two images, three text views, a
 * divider, a RecyclerView and an included layout. The include is held as a nested
 * SingleViewBinding rather than as a view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class LiveBaseBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ImageView imageView;

  public final TextView labelText;

  /**
   * A child binding, not a view; its own views are reached through it.
   */
  public final SingleViewBinding includedLayout;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final TextView timerText;

  public final View divider;

  public final RecyclerView recyclerView;

  public final ImageView iconView;

  public final TextView statusText;

  /**
   * Stores the eleven references in parameter order after ViewDataBinding receives the first three
   * arguments; divider is typed as a plain View.
   */
  protected LiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ImageView imageView, TextView labelText, SingleViewBinding includedLayout,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView timerText, View divider,
      RecyclerView recyclerView, ImageView iconView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.labelText = labelText;
    this.includedLayout = includedLayout;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.timerText = timerText;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.statusText = statusText;
  }
}
