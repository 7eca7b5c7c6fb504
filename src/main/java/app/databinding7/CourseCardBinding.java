/*
 * Abstract binding base for a card layout, holding final references to seven views: three text
 * views, an image, the card wrapping it, a divider and a RecyclerView. A subclass supplies them
 * through the protected constructor.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CourseCardBinding extends ViewDataBinding {
  public final TextView courseDetailsTv;

  public final ImageView courseImageIv;

  public final TextView courseNameTv;

  public final View divider;

  public final CardView imageParentCv;

  public final TextView instructorNameTv;

  public final RecyclerView lessonsListRv;

  /**
   * The parameters run in alphabetical order of the field names, not layout order, so callers must
   * follow this order; CourseCardBindingImpl maps it from its slot numbers.
   */
  protected CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseDetailsTv, ImageView courseImageIv, TextView courseNameTv, View divider,
      CardView imageParentCv, TextView instructorNameTv, RecyclerView lessonsListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailsTv = courseDetailsTv;
    this.courseImageIv = courseImageIv;
    this.courseNameTv = courseNameTv;
    this.divider = divider;
    this.imageParentCv = imageParentCv;
    this.instructorNameTv = instructorNameTv;
    this.lessonsListRv = lessonsListRv;
  }
}
