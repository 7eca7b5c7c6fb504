/*
 * Exposes the views of the top sheet layout that both leaderboard sheets include: two cards, two
 * icon views, two RecyclerViews, five text views, a guideline and two ConstraintLayouts. The
 * constructor stores what it is given and reads or binds no values itself.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class LeaderboardTopSheetBinding extends ViewDataBinding {
  public final MaterialCardView cardCorrect;

  public final MaterialCardView cardWrong;

  /**
   * Separate from LeaderboardSheetBinding.rootLayout: this one belongs to the included top sheet
   * and is reached as leaderboardInclude.rootLayout.
   */
  public final ConstraintLayout rootLayout;

  public final Guideline guideline;

  public final AppCompatImageView iconLeft;

  public final AppCompatImageView iconRight;

  public final ConstraintLayout contentLayout;

  /**
   * This binding attaches no adapter or layout manager to either list, so whoever shows the sheet
   * must set them before any rows appear.
   */
  public final RecyclerView listTop;

  public final RecyclerView listBottom;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textLast;

  protected LeaderboardTopSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardCorrect, MaterialCardView cardWrong, ConstraintLayout rootLayout,
      Guideline guideline, AppCompatImageView iconLeft, AppCompatImageView iconRight,
      ConstraintLayout contentLayout, RecyclerView listTop, RecyclerView listBottom,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textLast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCorrect = cardCorrect;
    this.cardWrong = cardWrong;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.contentLayout = contentLayout;
    this.listTop = listTop;
    this.listBottom = listBottom;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textLast = textLast;
  }
}
