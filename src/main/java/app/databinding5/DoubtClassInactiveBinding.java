/*
 * Abstract holder for the views of an inactive doubt-class row plus two variables, a click
 * listener and a module bundle. A subclass finds the nine views and passes them in, and the
 * constructor keeps them as final fields. The variables sit in protected fields that the getters
 * read back, while what the setters do with them is left to the subclass.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

/**
 * Base binding of an inactive doubt-class row: its views with ids, and the click presenter and
 * module bundle that the row holder hands it.
 */
public abstract class DoubtClassInactiveBinding extends ViewDataBinding {
  public final View bottomDivider;
  public final ConstraintLayout itemLayout;
  public final ImageView thumbnailImage;
  public final TextView titleText;
  public final TextView dateText;
  public final TextView upcomingText;
  public final TextView tagText;
  public final TextView rescheduleText;
  public final TextView reschedulePillText;

  /**
   * Null until a subclass's setPresenter stores a value; getPresenter returns whatever was last
   * stored.
   */
  protected ModuleClickListener mPresenter;
  /**
   * Null until setBundle is called on the subclass; getBundle hands back that same reference.
   */
  protected SelvoLiaModuleBundle mBundle;

  protected DoubtClassInactiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ConstraintLayout itemLayout, ImageView thumbnailImage, TextView titleText,
      TextView dateText, TextView upcomingText, TextView tagText, TextView rescheduleText,
      TextView reschedulePillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.itemLayout = itemLayout;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.upcomingText = upcomingText;
    this.tagText = tagText;
    this.rescheduleText = rescheduleText;
    this.reschedulePillText = reschedulePillText;
  }

  public ModuleClickListener getPresenter() { return mPresenter; }

  public abstract void setPresenter(ModuleClickListener presenter);

  public SelvoLiaModuleBundle getBundle() { return mBundle; }

  public abstract void setBundle(SelvoLiaModuleBundle bundle);
}
