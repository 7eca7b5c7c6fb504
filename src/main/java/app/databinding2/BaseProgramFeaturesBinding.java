/*
 * Holds the views of a program features section: three ConstraintLayouts, a MaterialCardView, an
 * icon and a text view. A subclass maps these from the inflated layout and passes them once
 * through the protected constructor. Each view is then stored in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseProgramFeaturesBinding extends ViewDataBinding {
  public final ConstraintLayout upperLayout;

  public final ConstraintLayout bottomLayout;

  public final MaterialCardView imageCard;

  public final ImageView featuresIcon;

  public final TextView featuresText;

  public final ConstraintLayout infoLayout;

  /**
   * Three parameters are ConstraintLayouts, so only the argument position decides which of
   * upperLayout, bottomLayout and infoLayout gets which view.
   */
  protected BaseProgramFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout upperLayout, ConstraintLayout bottomLayout, MaterialCardView imageCard,
      ImageView featuresIcon, TextView featuresText, ConstraintLayout infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upperLayout = upperLayout;
    this.bottomLayout = bottomLayout;
    this.imageCard = imageCard;
    this.featuresIcon = featuresIcon;
    this.featuresText = featuresText;
    this.infoLayout = infoLayout;
  }

}
