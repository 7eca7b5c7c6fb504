/*
 * Abstract base for a purchased doubt-class row binding. It holds eleven views from the row
 * layout, set once by the constructor, plus two variables: a SelvoLiaModuleBundle and an untyped
 * presenter. Subclasses decide how setBundle and setPresenter store values and whether they
 * refresh views, while the getters only return what was last stored.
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

public abstract class PurchasedDoubtClassBinding extends ViewDataBinding {

  public final Barrier titleBarrier;

  public final View bottomDivider;

  public final TextView dateText;

  public final TextView titleText;

  public final LinearLayout downloadStateView;

  public final ImageView thumbnailImage;

  protected SelvoLiaModuleBundle mBundle;
  public SelvoLiaModuleBundle getBundle() { return mBundle; }

  public final ConstraintLayout itemLayout;

  /**
   * Typed as Object, so any presenter can be stored and callers must cast what getPresenter
   * returns.
   */
  protected Object mPresenter;
  public Object getPresenter() { return mPresenter; }

  public final TextView liveTagText;

  public final TextView moduleTagText;

  public final TextView rescheduleText;

  public final ImageView seenImage;

  /**
   * Each argument is stored in its field one for one, so a subclass must pass its views in exactly
   * this order.
   */
  protected PurchasedDoubtClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier titleBarrier, View bottomDivider, TextView dateText, TextView titleText,
      LinearLayout downloadStateView, ImageView thumbnailImage, ConstraintLayout itemLayout,
      TextView liveTagText, TextView moduleTagText, TextView rescheduleText, ImageView seenImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarrier = titleBarrier;
    this.bottomDivider = bottomDivider;
    this.dateText = dateText;
    this.titleText = titleText;
    this.downloadStateView = downloadStateView;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.liveTagText = liveTagText;
    this.moduleTagText = moduleTagText;
    this.rescheduleText = rescheduleText;
    this.seenImage = seenImage;
  }

  public abstract void setBundle(SelvoLiaModuleBundle bundle);

  public abstract void setPresenter(Object presenter);
}
