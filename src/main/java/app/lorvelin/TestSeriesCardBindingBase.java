/*
 * Holds twelve views of a test series card as public final fields. They are the card, two
 * dividers, the root and name layouts, a stats row, texts for the name, total count and coaching,
 * a logo, a cross icon and a join button. A subclass passes them by position after the binding
 * component, root and field count. Several parameters share a type (two ConstraintLayouts, three
 * TextViews, two ImageViews, two Views), so a swapped argument still compiles and only shows up as
 * the wrong view at runtime.
 */
package app.lorvelin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TestSeriesCardBindingBase extends ViewDataBinding {
  public final MaterialCardView card;

  public final ImageView crossIcon;

  public final View divider;

  public final View divider2;

  public final ConstraintLayout nameLayout;

  public final TextView coachingText;

  public final Button joinButton;

  public final ConstraintLayout rootLayout;

  public final LinearLayout statsLayout;

  public final TextView totalCountText;

  public final ImageView logoIcon;

  public final TextView nameText;

  protected TestSeriesCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageView crossIcon, View divider, View divider2,
      ConstraintLayout nameLayout, TextView coachingText, Button joinButton,
      ConstraintLayout rootLayout, LinearLayout statsLayout, TextView totalCountText,
      ImageView logoIcon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.crossIcon = crossIcon;
    this.divider = divider;
    this.divider2 = divider2;
    this.nameLayout = nameLayout;
    this.coachingText = coachingText;
    this.joinButton = joinButton;
    this.rootLayout = rootLayout;
    this.statsLayout = statsLayout;
    this.totalCountText = totalCountText;
    this.logoIcon = logoIcon;
    this.nameText = nameText;
  }
}
