/*
 * Abstract base for a secondary video-class row binding. The constructor stores nine views from
 * the layout in final fields, and a SelvoLiaModuleBundle and an untyped presenter are kept for
 * subclasses to set. The getters return only the last stored value, which is null before any set.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public abstract class PurchasedVideoClassSecondaryBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any presenter fits and readers of getPresenter must cast it.
   */
  protected java.lang.Object mPresenter;
  public java.lang.Object getPresenter() { return mPresenter; }
  protected com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle mBundle;
  public com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle getBundle() { return mBundle; }

  public final View bottomDivider;

  public final LinearLayout downloadStateView;

  public final ImageView thumbnailImage;


  public final ConstraintLayout itemLayout;


  public final TextView titleText;

  public final TextView dateText;

  public final ImageView seenImage;

  public final TextView typeText;

  public final TextView rescheduleText;

  /**
   * Views map to fields by parameter position. Swapping two arguments of the same type, such as
   * titleText and dateText, would bind them to the wrong fields without any error.
   */
  protected PurchasedVideoClassSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, LinearLayout downloadStateView,
      ImageView thumbnailImage, ConstraintLayout itemLayout, TextView titleText, TextView dateText,
      ImageView seenImage, TextView typeText, TextView rescheduleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.downloadStateView = downloadStateView;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.seenImage = seenImage;
    this.typeText = typeText;
    this.rescheduleText = rescheduleText;
  }

  public abstract void setBundle(SelvoLiaModuleBundle bundle);

  public abstract void setPresenter(Object presenter);
}
