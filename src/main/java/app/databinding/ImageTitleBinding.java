/*
 * Holds final references to a card's root, title text and icon image, set once by a subclass
 * constructor so callers can use them without looking views up by ID.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
  public final CardView rootCard;

  public final TextView titleTv;

  public final ImageView viewIcon;

  /**
   * The viewIv argument is stored in viewIcon.
   */
  protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView rootCard, TextView titleTv, ImageView viewIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.titleTv = titleTv;
    this.viewIcon = viewIv;
  }
}
