/*
 * Gives typed access to a notes item row that embeds a removal card. It holds two image views, two
 * text views and the card's nested binding, and the card's views are reached through that nested
 * binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RemoveNotesPopUpBaseBinding extends ViewDataBinding {
  public final ImageView itemIv;

  public final ImageView optionIv;

  /**
   * Nested binding for the included card rather than a View. The subclass registers it as a
   * contained binding so that its rebinds go through this one.
   */
  public final RemoveNotesCardBaseBinding removeNotesCard;

  public final TextView sourceTv;

  public final TextView titleTv;

  protected RemoveNotesPopUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIv, ImageView optionIv, RemoveNotesCardBaseBinding removeNotesCard,
      TextView sourceTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIv = itemIv;
    this.optionIv = optionIv;
    this.removeNotesCard = removeNotesCard;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }
}
