/*
 * Abstract binding that exposes twenty-two views of a detail card as public final fields: five
 * ImageViews, seven TextViews, four LinearLayouts, two ConstraintLayouts, two plain Views, a
 * MaterialButton and a MaterialCardView. A subclass such as ProgramDetailBindingImpl resolves each
 * view from the inflated layout and hands them all to the constructor, which stores them once.
 * Nothing here writes data into the views, so callers set content on these fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CourseDetailBinding3 extends ViewDataBinding {
  public final ImageView benefit1Icon;

  public final TextView benefit1Text;

  public final ImageView benefit2Icon;

  public final TextView benefit2Text;

  public final ImageView benefit3Icon;

  public final TextView benefit3Text;

  public final ConstraintLayout bottomSection;

  public final ImageView courseLogo;

  public final TextView courseTitle;

  /**
   * divider1 and divider2 are typed as plain View, so callers get only View methods on them.
   */
  public final View divider1;

  public final View divider2;

  public final MaterialButton exploreButton;

  public final LinearLayout gridLayout;

  public final LinearLayout programDurationLayout;

  public final TextView programDurationText;

  public final ImageView programLevelIcon;

  public final LinearLayout programLevelLayout;

  public final TextView programLevelText;

  /**
   * This card is separate from the root card that ProgramDetailBindingImpl keeps privately: it is
   * slot 2 there, while the root is slot 0.
   */
  public final MaterialCardView programLogoCard;

  public final LinearLayout salaryEstimateLayout;

  public final TextView salaryEstimateText;

  public final ConstraintLayout topSection;

  /**
   * The parameters run in alphabetical field order, from benefit1Icon to topSection, not in layout
   * order. Many share a type (seven TextViews, five ImageViews), so a subclass that swaps two
   * same-typed arguments still compiles but wires the wrong view.
   */
  protected CourseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView benefit1Icon, TextView benefit1Text, ImageView benefit2Icon, TextView benefit2Text,
      ImageView benefit3Icon, TextView benefit3Text, ConstraintLayout bottomSection,
      ImageView courseLogo, TextView courseTitle, View divider1, View divider2,
      MaterialButton exploreButton, LinearLayout gridLayout, LinearLayout programDurationLayout,
      TextView programDurationText, ImageView programLevelIcon, LinearLayout programLevelLayout,
      TextView programLevelText, MaterialCardView programLogoCard, LinearLayout salaryEstimateLayout,
      TextView salaryEstimateText, ConstraintLayout topSection) {
    // _localFieldCount is forwarded unchanged; ProgramDetailBindingImpl passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefit1Icon = benefit1Icon;
    this.benefit1Text = benefit1Text;
    this.benefit2Icon = benefit2Icon;
    this.benefit2Text = benefit2Text;
    this.benefit3Icon = benefit3Icon;
    this.benefit3Text = benefit3Text;
    this.bottomSection = bottomSection;
    this.courseLogo = courseLogo;
    this.courseTitle = courseTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exploreButton = exploreButton;
    this.gridLayout = gridLayout;
    this.programDurationLayout = programDurationLayout;
    this.programDurationText = programDurationText;
    this.programLevelIcon = programLevelIcon;
    this.programLevelLayout = programLevelLayout;
    this.programLevelText = programLevelText;
    this.programLogoCard = programLogoCard;
    this.salaryEstimateLayout = salaryEstimateLayout;
    this.salaryEstimateText = salaryEstimateText;
    this.topSection = topSection;
  }
}
