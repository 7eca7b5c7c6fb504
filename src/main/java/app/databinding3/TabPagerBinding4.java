/*
 * Abstract binding base exposing the views of a tabbed screen as public final fields: a header, a
 * tab layout with a ViewPager2, a divider and a footer of buttons. The protected constructor
 * initialises ViewDataBinding first and then stores each view it is given. Subclasses must pass
 * the views in the constructor's parameter order, since several parameters share a type and a
 * swapped pair would still compile.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  protected TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, MaterialButton actionButton, ConstraintLayout container,
      ImageView logoImage, TextView titleText, TabLayout tabs, ViewPager2 pager, View divider,
      ConstraintLayout footer, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.actionButton = actionButton;
    this.container = container;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.tabs = tabs;
    this.pager = pager;
    this.divider = divider;
    this.footer = footer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }
}
