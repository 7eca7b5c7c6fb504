/*
 * Abstract binding base for a faculty card layout, holding final references to eight views: two
 * CardViews, an image, three text views, a divider and a RecyclerView. A subclass finds the views
 * and supplies them through the protected constructor.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FacultyCardBinding extends ViewDataBinding {
  public final TextView coachingNameTv;

  public final View divider;

  public final ImageView facultyImageIv;

  public final CardView imageParentCv;

  public final TextView instructorName;

  public final RecyclerView lessonsListRv;

  public final CardView parentCv;

  public final TextView selectionTv;

  /**
   * The parameters are in alphabetical order of the field names; FacultyCardBindingImpl matches
   * this order from its slot numbers.
   */
  protected FacultyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coachingNameTv, View divider, ImageView facultyImageIv, CardView imageParentCv,
      TextView instructorName, RecyclerView lessonsListRv, CardView parentCv,
      TextView selectionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachingNameTv = coachingNameTv;
    this.divider = divider;
    this.facultyImageIv = facultyImageIv;
    this.imageParentCv = imageParentCv;
    this.instructorName = instructorName;
    this.lessonsListRv = lessonsListRv;
    this.parentCv = parentCv;
    this.selectionTv = selectionTv;
  }
}
