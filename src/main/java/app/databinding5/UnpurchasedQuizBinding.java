/*
 * Abstract base for an unpurchased quiz row binding. It keeps eight views of the row, the root
 * layout among them, in final fields set by the constructor. It also holds an
 * UnpurchasedCourseModuleListBundle, which subclasses store through setBundle and getBundle
 * returns.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedQuizBinding extends ViewDataBinding {

  /**
   * The layout's root view itself, which is kept here rather than in a subclass field.
   */
  public final ConstraintLayout rootLayout;

  public final View bottomDivider;

  public final ImageView thumbnailImage;

  public final ConstraintLayout itemLayout;

  public final TextView quizDateText;

  public final TextView quizTitleText;

  public final ImageView reminderImage;

  protected UnpurchasedCourseModuleListBundle mBundle;
  public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

  public final TextView typeText;

  /**
   * Arguments fill the fields by position, so callers must match this order exactly.
   */
  protected UnpurchasedQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bottomDivider, ImageView thumbnailImage,
      ConstraintLayout itemLayout, TextView quizDateText, TextView quizTitleText,
      ImageView reminderImage, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.thumbnailImage = thumbnailImage;
    this.itemLayout = itemLayout;
    this.quizDateText = quizDateText;
    this.quizTitleText = quizTitleText;
    this.reminderImage = reminderImage;
    this.typeText = typeText;
  }

  public abstract void setBundle(UnpurchasedCourseModuleListBundle bundle);
}
