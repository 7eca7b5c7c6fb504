/*
 * Holds the views of a course card as final public fields, each assigned once from the matching
 * constructor argument. CourseItemBinding is the concrete binding here, and it supplies these
 * views from its mapped slots.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseCardBindingBase extends ViewDataBinding {
  public final ComposeView composeView;

  public final MaterialCardView courseCard;

  public final ImageView courseLogo;

  public final TextView courseTitleTv;

  public final TextView featuresTv;

  /**
   * This field is a nested binding, not a view. In CourseItemBinding it is the included divider
   * layout's binding, which the parent registers and rebinds along with itself.
   */
  public final SingleViewBinding singleViewBinding;

  public final TextView languageTv;

  public final TextView languageInfoTv;

  public final TextView percentTv;

  public final ProgressBar progressBar;

  public final TextView teacherNameTv;

  protected CourseCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, MaterialCardView courseCard, ImageView courseLogo,
      TextView courseTitleTv, TextView featuresTv, SingleViewBinding singleViewBinding,
      TextView languageTv, TextView languageInfoTv, TextView percentTv, ProgressBar progressBar,
      TextView teacherNameTv) {
    // The local field count is forwarded unchanged, and CourseItemBinding passes 1 for its one
    // nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.courseCard = courseCard;
    this.courseLogo = courseLogo;
    this.courseTitleTv = courseTitleTv;
    this.featuresTv = featuresTv;
    this.singleViewBinding = singleViewBinding;
    this.languageTv = languageTv;
    this.languageInfoTv = languageInfoTv;
    this.percentTv = percentTv;
    this.progressBar = progressBar;
    this.teacherNameTv = teacherNameTv;
  }
}
