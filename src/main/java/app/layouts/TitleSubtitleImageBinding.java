/*
 * Holds a title, a subtitle and an icon view as public final fields, filled once by the
 * constructor; titleTv and subtitleTv share a type, so only argument order keeps them apart.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleImageBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView subtitleTv;

  public final TextView titleTv;

  protected TitleSubtitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView subtitleTv, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.iconImage = iconImage;
  }
}
