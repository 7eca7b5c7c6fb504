/*
 * Abstract binding for a teacher card: a title, a rating value and its label, and a linear layout
 * holding three NetworkCircularImageView instances. The fields are public and final and are set
 * once in the protected constructor; TeacherCardBindingImpl passes them from its mapped view
 * array.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class TeacherCardBinding extends ViewDataBinding {
  public final TextView ratingTextTv;

  public final TextView ratingTv;

  /**
   * The three picture views are separate fields rather than a list, so callers address each one by
   * its number suffix.
   */
  public final NetworkCircularImageView studentsPicIv1;

  public final NetworkCircularImageView studentsPicIv2;

  public final NetworkCircularImageView studentsPicIv3;

  public final LinearLayout studentsPicRl;

  public final TextView titleTv;

  protected TeacherCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingTextTv, TextView ratingTv, NetworkCircularImageView studentsPicIv1,
      NetworkCircularImageView studentsPicIv2, NetworkCircularImageView studentsPicIv3,
      LinearLayout studentsPicRl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingTextTv = ratingTextTv;
    this.ratingTv = ratingTv;
    this.studentsPicIv1 = studentsPicIv1;
    this.studentsPicIv2 = studentsPicIv2;
    this.studentsPicIv3 = studentsPicIv3;
    this.studentsPicRl = studentsPicRl;
    this.titleTv = titleTv;
  }
}
