/*
 * Holds final references to the nine views of a secondary resume card, with the same field set and
 * order as the resume item binding. A subclass constructor assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResumeItemSecondaryBinding extends ViewDataBinding {
  public final View divider;

  public final TextView groupTitleTv;

  public final LinearLayout contentLayout;

  public final TextView resumeTv;

  public final CardView rootCard;

  public final TextView subTitleTv;

  public final TextView titleTv;

  public final ImageView viewIcon;

  public final ImageView secondaryIcon;

  /**
   * The linearLayout2 argument is stored in contentLayout, viewIv in viewIcon and viewIv1 in
   * secondaryIcon; all other arguments keep their names.
   */
  protected ResumeItemSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView groupTitleTv, LinearLayout linearLayout2, TextView resumeTv,
      CardView rootCard, TextView subTitleTv, TextView titleTv, ImageView viewIv,
      ImageView viewIv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.groupTitleTv = groupTitleTv;
    this.contentLayout = linearLayout2;
    this.resumeTv = resumeTv;
    this.rootCard = rootCard;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.viewIcon = viewIv;
    this.secondaryIcon = viewIv1;
  }
}
