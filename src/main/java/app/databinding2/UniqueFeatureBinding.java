/*
 * Abstract binding for a unique-feature card with an icon, a title, a card view and an arrow icon,
 * plus a protected model field. The constructor sets only the four views, so uniqueFeature stays
 * null until a subclass assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures;

public abstract class UniqueFeatureBinding extends ViewDataBinding {
  public final ImageView iconIv;

  public final TextView titleTv;

  protected TBSelectUniqueFeatures uniqueFeature;

  public final MaterialCardView cardView;

  public final ImageView arrowIv;

  protected UniqueFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, TextView titleTv, MaterialCardView cardView, ImageView arrowIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.cardView = cardView;
    this.arrowIv = arrowIv;
  }
}
