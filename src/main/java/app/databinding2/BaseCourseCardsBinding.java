/*
 * Holds typed references to the twenty views of a course card layout, so callers can reach them
 * without looking them up by id. A concrete subclass finds each view in the inflated tree and
 * passes all of them to the protected constructor. The constructor stores each view once in a
 * public final field. The class adds no binding logic of its own; pending flags and rebinding come
 * from ViewDataBinding and the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseCourseCardsBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public final ImageView badgeImage;

  public final TextView badgeText;

  public final ImageView thumbnailImage;

  public final TextView thumbnailText;

  public final ConstraintLayout rootLayout;

  public final ImageView arrowImage;

  public final TextView arrowText;

  public final View dividerTop;

  public final View dividerBottom;

  public final LinearLayout detailsLayout;

  public final TextView detailsText;

  public final ImageView infoIcon;

  public final LinearLayout infoLayout;

  public final TextView infoText;

  public final MaterialCardView cardView;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  public final ConstraintLayout containerLayout;

  /**
   * The view parameters follow the field declaration order. A subclass that swaps two views of the
   * same type, such as two TextViews, still compiles but wires the wrong view to the field, so the
   * argument order must match the slot order of the subclass exactly.
   */
  protected BaseCourseCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, ImageView badgeImage, TextView badgeText,
      ImageView thumbnailImage, TextView thumbnailText, ConstraintLayout rootLayout,
      ImageView arrowImage, TextView arrowText, View dividerTop, View dividerBottom,
      LinearLayout detailsLayout, TextView detailsText, ImageView infoIcon,
      LinearLayout infoLayout, TextView infoText, MaterialCardView cardView,
      LinearLayout footerLayout, TextView footerText, ConstraintLayout containerLayout) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. Subclasses that watch
    // nothing pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailText = thumbnailText;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.arrowText = arrowText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.containerLayout = containerLayout;
  }

}
