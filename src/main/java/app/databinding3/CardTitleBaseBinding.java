/*
 * Abstract binding over a title card with a content ConstraintLayout, a MaterialCardView, three
 * text views and two image views, all handed in by a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTitleBaseBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  public final ImageView imageView;

  public final MaterialCardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the seven
   * views, each once, in final fields.
   */
  protected CardTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView labelText, ImageView imageView, MaterialCardView cardView, TextView titleText,
      TextView subtitleText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }
}
