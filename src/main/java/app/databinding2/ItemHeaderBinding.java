/*
 * Abstract binding for a header item with title, subtitle and footer texts, an icon, a close icon
 * and two containers, one a frame layout and one a linear layout. Each reference is public and
 * final and is set only by the protected constructor, so a subclass passes all seven views to
 * super in the listed order.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final TextView titleTv;

  public final ImageView iconIv;

  public final ImageView closeIv;

  public final FrameLayout containerFl;

  public final LinearLayout containerLl;

  public final TextView subtitleTv;

  public final TextView footerTv;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, ImageView iconIv, ImageView closeIv, FrameLayout containerFl,
      LinearLayout containerLl, TextView subtitleTv, TextView footerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.closeIv = closeIv;
    this.containerFl = containerFl;
    this.containerLl = containerLl;
    this.subtitleTv = subtitleTv;
    this.footerTv = footerTv;
  }
}
