/*
 * Holds final references to a target card's CheckBox, CardView, ConstraintLayout, image and title.
 * A subclass constructor sets them once after the parent binding is built.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TargetCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Parameters come in the order checkBox, itemLayout, itemCardView, itemIv, itemTitleTv, which
   * differs from the field order, so a subclass must match this order.
   */
  protected TargetCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout itemLayout, CardView itemCardView, ImageView itemIv,
      TextView itemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.itemCardView = itemCardView;
    this.itemIv = itemIv;
    this.itemTitleTv = itemTitleTv;
  }
}
