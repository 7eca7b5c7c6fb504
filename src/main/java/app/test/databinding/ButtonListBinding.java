/*
 * Abstract data-binding base for a layout with two buttons, two lists, an icon, a title and four
 * included layouts. It only stores the view and nested-binding references that a generated
 * subclass supplies, in constructor order.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.layouts.EmptyStateBinding;
import app.layouts.IconTextBindingBase;
import app.layouts.RetryLayoutBinding;

public abstract class ButtonListBinding extends ViewDataBinding {

  public final MaterialButton primaryButton;

  public final ImageView icon;

  public final EmptyStateBinding headerInclude;

  public final RecyclerView firstRecycler;

  public final MaterialButton secondButton;

  public final RetryLayoutBinding footerInclude;

  public final RecyclerView secondRecycler;

  public final ShimmerPlaceholderBinding emptyStateInclude;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final IconTextBindingBase bottomInclude;

  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, ImageView icon, EmptyStateBinding headerInclude,
      RecyclerView firstRecycler, MaterialButton secondButton, RetryLayoutBinding footerInclude,
      RecyclerView secondRecycler, ShimmerPlaceholderBinding emptyStateInclude,
      ConstraintLayout rootLayout, TextView titleText, IconTextBindingBase bottomInclude) {
    // The three leading arguments go unchanged to ViewDataBinding. Each field is assigned once
    // from its matching parameter, so a null argument leaves that field null for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.headerInclude = headerInclude;
    this.firstRecycler = firstRecycler;
    this.secondButton = secondButton;
    this.footerInclude = footerInclude;
    this.secondRecycler = secondRecycler;
    this.emptyStateInclude = emptyStateInclude;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bottomInclude = bottomInclude;
  }
}
