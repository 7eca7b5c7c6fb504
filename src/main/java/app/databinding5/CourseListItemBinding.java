/*
 * Exposes the views of a course list row (title, date, tags, images, a barrier, a divider and a
 * card) along with two bound variables: the course shown and a listener for card actions.
 * Subclasses supply the views through the constructor and implement both setters. The getters only
 * read back the protected fields that those setters write.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.coursesCategory.Course;

import app.courses.CourseCardActions;

public abstract class CourseListItemBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;
  @NonNull
  public final View dividerView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView itemImageView;
  /**
   * Unlike the other views, this field carries no non-null annotation, so code using it should not
   * assume it is present.
   */
  public final MaterialCardView cardView;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final ImageView moduleImageView;
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final TextView rescheduleTv;
  @NonNull
  public final TextView tagTv;
  @NonNull
  public final TextView demoTagTv;
  @NonNull
  public final ImageView reminderIv;
  /**
   * Null until setCourse runs. getCourse returns whatever value was last stored, including null.
   */
  protected Course mCourse;
  public Course getCourse() { return mCourse; }
  protected CourseCardActions.CourseCardListener mListener;
  public CourseCardActions.CourseCardListener getListener() { return mListener; }

  /**
   * The five text views share a type, so the compiler cannot catch a subclass that passes them in
   * the wrong order. The order here must match the order of the fields.
   */
  protected CourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, View dividerView, ConstraintLayout rootLayout, ImageView itemImageView, MaterialCardView cardView, TextView titleTv, ImageView moduleImageView, TextView dateTv, TextView rescheduleTv, TextView tagTv, TextView demoTagTv, ImageView reminderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.itemImageView = itemImageView;
    this.cardView = cardView;
    this.titleTv = titleTv;
    this.moduleImageView = moduleImageView;
    this.dateTv = dateTv;
    this.rescheduleTv = rescheduleTv;
    this.tagTv = tagTv;
    this.demoTagTv = demoTagTv;
    this.reminderIv = reminderIv;
  }

  /**
   * Declared nullable, so implementations must accept a null listener as well as a null course.
   */
  public abstract void setListener(@Nullable CourseCardActions.CourseCardListener listener);

  public abstract void setCourse(@Nullable Course course);
}
