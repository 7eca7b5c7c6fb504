/*
 * Abstract holder of public view references for a score card: a summary card, texts, icons, a list
 * and a details layout, plus one included layout kept as a binding object. A subclass's
 * constructor supplies each reference once, and the final fields never change after that.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.NoQuestionBaseBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ScoreCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView leadingIcon;

  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class can fill this slot.
   */
  public final View divider;

  public final TextView labelText;

  public final LinearLayout detailsLayout;

  public final TextView valueText;

  /**
   * An included layout held as its own binding object rather than a view.
   */
  public final NoQuestionBaseBinding statsView;

  public final ImageView trailingIcon;

  public final TextView subtitleText;

  public final TextView captionText;

  public final MaterialCardView summaryCard;

  public final TextView titleText;

  /**
   * Parameter order differs from field order, so a subclass must pass its views in exactly this
   * sequence.
   */
  protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, MaterialCardView summaryCard,
      ImageView leadingIcon, TextView titleText, TextView subtitleText, LinearLayout detailsLayout,
      NoQuestionBaseBinding statsView, TextView valueText, RecyclerView recyclerView,
      ImageView trailingIcon, TextView labelText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.summaryCard = summaryCard;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.statsView = statsView;
    this.valueText = valueText;
    this.recyclerView = recyclerView;
    this.trailingIcon = trailingIcon;
    this.labelText = labelText;
    this.captionText = captionText;
  }
}
