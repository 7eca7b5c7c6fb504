/*
 * Abstract base for a secondary doubt-class row binding. The constructor fixes eleven views from
 * the layout in final fields. Two mutable variables, a SelvoLiaModuleBundle and an untyped
 * presenter, are exposed through getters. How setBundle and setPresenter store values, and whether
 * they refresh any view, is left to subclasses.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public abstract class PurchasedDoubtClassSecondaryBinding extends ViewDataBinding {
  /**
   * Held as Object, so getPresenter returns whatever was last stored and callers must cast it. It
   * is null until something assigns it.
   */
  protected java.lang.Object mPresenter;
  public java.lang.Object getPresenter() { return mPresenter; }
  protected com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle mBundle;
  public com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle getBundle() { return mBundle; }

  public final Barrier contentBarrier;

  public final View bottomDivider;

  public final LinearLayout downloadStateView;

  public final ImageView thumbnailImage;


  public final ConstraintLayout itemLayout;

  public final TextView dateText;

  public final TextView titleText;

  public final TextView tagText;


  public final TextView rescheduleText;

  public final TextView liveTagText;

  public final ImageView seenImage;

  /**
   * Parameter order fixes which view lands in which field, so a subclass must pass its views in
   * exactly this order.
   */
  protected PurchasedDoubtClassSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier contentBarrier, View bottomDivider,
      LinearLayout downloadStateView, ImageView thumbnailImage, ConstraintLayout itemLayout,
      TextView dateText, TextView titleText, TextView tagText, TextView rescheduleText,
      TextView liveTagText, ImageView seenImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.bottomDivider = bottomDivider;
    this.downloadStateView = downloadStateView;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.titleText = titleText;
    this.tagText = tagText;
    this.rescheduleText = rescheduleText;
    this.liveTagText = liveTagText;
    this.seenImage = seenImage;
  }

  public abstract void setBundle(SelvoLiaModuleBundle bundle);

  public abstract void setPresenter(Object presenter);
}
