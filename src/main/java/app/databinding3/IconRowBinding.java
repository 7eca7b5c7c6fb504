/*
 * Holds five icon views, their LinearLayout row and a title and subtitle text, each assigned once
 * after the ViewDataBinding constructor runs.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

  /**
   * Five fields of the same AppCompatImageView type; any of them accepts any such view, so the
   * caller's argument order alone decides which icon is which.
   */
  public final AppCompatImageView iconOne;
  public final AppCompatImageView iconTwo;
  public final AppCompatImageView iconThree;
  public final AppCompatImageView iconFour;
  public final AppCompatImageView iconFive;
  public final LinearLayout iconRowLayout;
  public final TextView rowTitleText;
  public final TextView rowSubtitleText;
  /**
   * The super call comes first; the eight views are then assigned without any checks, so a null
   * stays null.
   */
  protected IconRowBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, LinearLayout iconRowLayout,
      TextView rowTitleText, TextView rowSubtitleText) {
    super(bindingComponent, root, localFieldCount);

    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconRowLayout = iconRowLayout;
    this.rowTitleText = rowTitleText;
    this.rowSubtitleText = rowSubtitleText;
  }

     }
