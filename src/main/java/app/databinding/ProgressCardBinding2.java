/*
 * Holds final references to seven views of a progress card: the root card, title, subtitle, group
 * title, divider, progress bar and icon. A subclass constructor fills each of them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding2 extends ViewDataBinding {
  public final View divider;

  public final TextView groupTitleTv;

  public final ProgressBar progressBar;

  public final CardView rootCard;

  public final TextView subTitleTv;

  public final TextView titleTv;

  public final ImageView viewIcon;

  /**
   * Arguments follow the declared field order; progressPb is stored in progressBar and viewIv in
   * viewIcon.
   */
  protected ProgressCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView groupTitleTv, ProgressBar progressPb, CardView rootCard,
      TextView subTitleTv, TextView titleTv, ImageView viewIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.groupTitleTv = groupTitleTv;
    this.progressBar = progressPb;
    this.rootCard = rootCard;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.viewIcon = viewIv;
  }
}
