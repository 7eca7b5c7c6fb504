/*
 * Abstract holder for the views of a layout built around a DrawerLayout, with two frames, a linear
 * layout, a title and several plain views. Subclasses pass the mapped views to the constructor,
 * which forwards the binding component, root and field count to ViewDataBinding and keeps each
 * view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final View anchorView;

  public final DrawerLayout drawerLayout;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final View dividerView;

  public final LinearLayout linearLayout;

  public final TextView titleView;

  public final View footerView;

  /**
   * Argument order must match each subclass's call; every view is stored exactly as given.
   */
  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, DrawerLayout drawerLayout, FrameLayout firstFrame, FrameLayout secondFrame,
      View dividerView, LinearLayout linearLayout, TextView titleView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.drawerLayout = drawerLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.dividerView = dividerView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
    this.footerView = footerView;
  }
}
