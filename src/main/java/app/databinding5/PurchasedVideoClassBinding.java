/*
 * Abstract base for a purchased video-class row binding. It holds ten views from the row layout in
 * final fields and three variables a subclass can set: a ModuleClickListener for callbacks, a
 * SelvoLiaModuleBundle and an untyped presenter. Each getter returns only what the matching setter
 * last stored, and subclasses choose whether a setter also refreshes views.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.course.listener.ModuleClickListener;

public abstract class PurchasedVideoClassBinding extends ViewDataBinding {

  public final View bottomDivider;

  /**
   * Listener for module clicks. This base class only stores it, and it is null until a subclass
   * assigns it.
   */
  protected ModuleClickListener mCallbacks;
  public ModuleClickListener getCallbacks() { return mCallbacks; }

  public final LinearLayout downloadStateView;

  public final ImageView thumbnailImage;

  protected SelvoLiaModuleBundle mBundle;
  public SelvoLiaModuleBundle getBundle() { return mBundle; }

  public final ConstraintLayout itemLayout;

  protected Object mPresenter;
  public Object getPresenter() { return mPresenter; }

  public final TextView moduleTagText;

  public final TextView rescheduleText;

  public final ImageView seenImage;

  public final TextView typeText;

  public final TextView dateText;

  public final TextView titleText;

  /**
   * Views are assigned to fields in parameter order, so subclasses must pass them in exactly this
   * order.
   */
  protected PurchasedVideoClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, LinearLayout downloadStateView, ImageView thumbnailImage,
      ConstraintLayout itemLayout, TextView moduleTagText, TextView rescheduleText,
      ImageView seenImage, TextView typeText, TextView dateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.downloadStateView = downloadStateView;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.moduleTagText = moduleTagText;
    this.rescheduleText = rescheduleText;
    this.seenImage = seenImage;
    this.typeText = typeText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  public abstract void setCallbacks(ModuleClickListener callbacks);

  public abstract void setBundle(SelvoLiaModuleBundle bundle);

  public abstract void setPresenter(Object presenter);
}
