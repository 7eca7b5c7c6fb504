/*
 * Abstract base for a secondary unpurchased quiz row binding. Seven views of the row, the root
 * layout included, are fixed in final fields by the constructor. An
 * UnpurchasedCourseModuleListBundle is held for subclasses to store through setBundle.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedQuizSecondaryBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a bundle; getBundle returns it unchanged.
   */
  protected com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle mBundle;
  public com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

  public final ConstraintLayout rootLayout;

  public final View bottomDivider;

  public final ImageView thumbnailImage;

  public final ConstraintLayout itemLayout;

  public final TextView titleText;


  public final TextView dateText;

  public final TextView typeText;

  /**
   * Fields are filled by position. titleText, dateText and typeText share a type, so swapping
   * their arguments would still compile but bind the wrong views.
   */
  protected UnpurchasedQuizSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bottomDivider, ImageView thumbnailImage,
      ConstraintLayout itemLayout, TextView titleText, TextView dateText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.typeText = typeText;
  }

  public abstract void setBundle(UnpurchasedCourseModuleListBundle bundle);
}
