/*
 * Holds the nine views of a course card layout as public final fields, each set once by the
 * constructor from the arguments a subclass passes. Nothing here binds data; it only exposes the
 * card, logo, name, progress and expiry views and two containers.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView courseCtaText;

  public final TextView courseExpiryText;

  public final ImageView courseLogo;

  public final TextView courseNameText;

  public final LinearLayout moduleRoot;

  public final TextView percentCompleteText;

  public final ProgressBar progressBar;

  public final ConstraintLayout suggestedActivitiesLayout;

  /**
   * Arguments map to fields by position, and several share TextView as their type, so a subclass
   * that swaps two of them still compiles but exposes the wrong view under each name.
   */
  protected CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView courseCtaText, TextView courseExpiryText, ImageView courseLogo,
      TextView courseNameText, LinearLayout moduleRoot, TextView percentCompleteText,
      ProgressBar progressBar, ConstraintLayout suggestedActivitiesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.courseCtaText = courseCtaText;
    this.courseExpiryText = courseExpiryText;
    this.courseLogo = courseLogo;
    this.courseNameText = courseNameText;
    this.moduleRoot = moduleRoot;
    this.percentCompleteText = percentCompleteText;
    this.progressBar = progressBar;
    this.suggestedActivitiesLayout = suggestedActivitiesLayout;
  }

}
