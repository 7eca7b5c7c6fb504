/*
 * Keeps final references to the views of one screen layout, so code holding the binding reaches
 * each view through a public field instead of looking it up by id. The protected constructor first
 * hands the component, root view and local field count to ViewDataBinding, then stores each view
 * argument once, in parameter order. The class is abstract and implements none of the rebinding
 * methods, so a concrete subclass must call this constructor with views whose types match the
 * declared fields and must supply the binding logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract and without any binding logic of its own; the abstract ViewDataBinding methods such as
 * executeBindings are left to the subclass that calls the constructor.
 */
public abstract class AppBarBinding extends ViewDataBinding {

  /**
   * Every field is public and final: callers read the references directly, and each is fixed by
   * the constructor, so a view added to the layout later is not reflected here.
   */
  public final View headerDivider;
  public final TextView titleText;
  public final LinearLayout detailsLayout;
  /**
   * Ten RelativeLayout rows of one type; nothing but argument position decides which row lands in
   * which field, so a shifted argument list still compiles.
   */
  public final RelativeLayout rowOneLayout;
  public final RelativeLayout rowTwoLayout;
  public final RelativeLayout rowThreeLayout;
  public final RelativeLayout rowFourLayout;
  public final RelativeLayout rowFiveLayout;
  public final RelativeLayout rowSixLayout;
  public final RelativeLayout rowSevenLayout;
  public final RelativeLayout rowEightLayout;
  public final RelativeLayout rowNineLayout;
  public final RelativeLayout rowTenLayout;
  public final RelativeLayout badgeLayout;
  public final ImageView avatarImage;
  public final ImageView editIcon;
  public final ImageView shareIcon;
  /**
   * The only FrameLayout in the binding, so it is the one parameter whose type fully pins which
   * argument it can receive.
   */
  public final FrameLayout photoContainer;
  public final TextView nameText;
  public final TextView emailText;
  public final ImageView phoneIcon;
  /**
   * Eleven parameters typed as plain View, the longest same-typed run in the constructor; since
   * View is the supertype of every widget, any view is accepted here and a miscounted argument
   * list shifts every later divider without a compile error.
   */
  public final View dividerOne;
  public final View dividerTwo;
  public final View dividerThree;
  public final View dividerFour;
  public final View dividerFive;
  public final View dividerSix;
  public final View dividerSeven;
  public final View dividerEight;
  public final View dividerNine;
  public final View dividerTen;
  public final View dividerEleven;
  public final ImageView chevronIcon;
  /**
   * Six label texts are followed by eight value texts; the counts differ, so a label and a value
   * cannot be matched up by their position in this list.
   */
  public final TextView labelOneText;
  public final TextView labelTwoText;
  public final TextView labelThreeText;
  public final TextView labelFourText;
  public final TextView labelFiveText;
  public final TextView labelSixText;
  public final TextView valueOneText;
  public final TextView valueTwoText;
  public final TextView valueThreeText;
  public final TextView valueFourText;
  public final TextView valueFiveText;
  public final TextView valueSixText;
  public final TextView valueSevenText;
  public final TextView valueEightText;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  /**
   * Two ProgressBars of the same type; only argument position separates loadingBar from
   * uploadProgress.
   */
  public final ProgressBar loadingBar;
  /**
   * Declared as AppCompatImageView rather than ImageView, so a plain ImageView is rejected by the
   * compiler, or by a cast at run time if the caller casts from an untyped array.
   */
  public final AppCompatImageView backIcon;
  public final ProgressBar uploadProgress;
  public final TextView uploadText;
  public final ImageView cameraIcon;
  public final ImageView galleryIcon;
  public final RelativeLayout actionLayout;
  public final LinearLayout footerLayout;
  public final View footerDivider;
  public final TextView footerText;
  public final AppCompatImageView footerIconOne;
  public final AppCompatImageView footerIconTwo;
  /**
   * Three ImageView status icons are followed by one AppCompatImageView, so statusIconFour is the
   * only one of the four that needs the AppCompat class.
   */
  public final ImageView statusIconOne;
  public final ImageView statusIconTwo;
  public final ImageView statusIconThree;
  public final AppCompatImageView statusIconFour;
  public final TextView versionText;
  public final ImageView versionIcon;
  /**
   * Four ConstraintLayout fields share one type, so swapping any two container arguments compiles
   * and binds the wrong view.
   */
  public final ConstraintLayout mainContainer;
  public final ConstraintLayout secondaryContainer;
  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar; a framework Toolbar cannot be
   * passed here.
   */
  public final Toolbar toolbar;
  public final ConstraintLayout contentContainer;
  /**
   * MaterialCardView and MaterialButton come from Material Components, so the layout must use
   * those classes for these two views.
   */
  public final MaterialCardView profileCard;
  public final MaterialButton saveButton;
  public final ConstraintLayout settingsContainer;
  public final TextView settingsText;
  public final LinearLayout settingsLayout;
  public final TextView logoutText;
  public final LinearLayout logoutLayout;
  /**
   * Parameters are taken in exactly the declared order. Because many share a type, a caller that
   * reorders them still compiles but binds the wrong views. No argument is checked, so a null is
   * stored as given.
   */
  protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, View headerDivider,
      TextView titleText, LinearLayout detailsLayout, RelativeLayout rowOneLayout,
      RelativeLayout rowTwoLayout, RelativeLayout rowThreeLayout,
      RelativeLayout rowFourLayout, RelativeLayout rowFiveLayout,
      RelativeLayout rowSixLayout, RelativeLayout rowSevenLayout,
      RelativeLayout rowEightLayout, RelativeLayout rowNineLayout,
      RelativeLayout rowTenLayout, RelativeLayout badgeLayout, ImageView avatarImage, ImageView editIcon,
      ImageView shareIcon, FrameLayout photoContainer, TextView nameText,
      TextView emailText, ImageView phoneIcon, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive, View dividerSix,
      View dividerSeven, View dividerEight, View dividerNine, View dividerTen,
      View dividerEleven, ImageView chevronIcon, TextView labelOneText,
      TextView labelTwoText, TextView labelThreeText, TextView labelFourText,
      TextView labelFiveText, TextView labelSixText, TextView valueOneText,
      TextView valueTwoText, TextView valueThreeText, TextView valueFourText,
      TextView valueFiveText, TextView valueSixText, TextView valueSevenText,
      TextView valueEightText, ImageView iconOne, ImageView iconTwo,
      ProgressBar loadingBar, AppCompatImageView backIcon, ProgressBar uploadProgress,
      TextView uploadText, ImageView cameraIcon, ImageView galleryIcon,
      RelativeLayout actionLayout, LinearLayout footerLayout, View footerDivider,
      TextView footerText, AppCompatImageView footerIconOne,
      AppCompatImageView footerIconTwo, ImageView statusIconOne, ImageView statusIconTwo,
      ImageView statusIconThree, AppCompatImageView statusIconFour, TextView versionText,
      ImageView versionIcon, ConstraintLayout mainContainer,
      ConstraintLayout secondaryContainer, Toolbar toolbar,
      ConstraintLayout contentContainer, MaterialCardView profileCard,
      MaterialButton saveButton, ConstraintLayout settingsContainer, TextView settingsText,
      LinearLayout settingsLayout, TextView logoutText, LinearLayout logoutLayout) {
    // Must run before any field is assigned, as Java requires; bindingComponent is typed Object
    // here and forwarded unchanged, and localFieldCount sizes the base class's table of observed
    // fields.
    super(bindingComponent, root, localFieldCount);

    // Each final field must be assigned exactly once in this constructor or the class does not
    // compile, so adding a view means adding a field, a parameter and an assignment together.
    this.headerDivider = headerDivider;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.rowFourLayout = rowFourLayout;
    this.rowFiveLayout = rowFiveLayout;
    this.rowSixLayout = rowSixLayout;
    this.rowSevenLayout = rowSevenLayout;
    this.rowEightLayout = rowEightLayout;
    this.rowNineLayout = rowNineLayout;
    this.rowTenLayout = rowTenLayout;
    this.badgeLayout = badgeLayout;
    this.avatarImage = avatarImage;
    this.editIcon = editIcon;
    this.shareIcon = shareIcon;
    this.photoContainer = photoContainer;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneIcon = phoneIcon;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.dividerNine = dividerNine;
    this.dividerTen = dividerTen;
    this.dividerEleven = dividerEleven;
    this.chevronIcon = chevronIcon;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.valueFiveText = valueFiveText;
    this.valueSixText = valueSixText;
    this.valueSevenText = valueSevenText;
    this.valueEightText = valueEightText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.loadingBar = loadingBar;
    this.backIcon = backIcon;
    this.uploadProgress = uploadProgress;
    this.uploadText = uploadText;
    this.cameraIcon = cameraIcon;
    this.galleryIcon = galleryIcon;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
    this.footerIconOne = footerIconOne;
    this.footerIconTwo = footerIconTwo;
    this.statusIconOne = statusIconOne;
    this.statusIconTwo = statusIconTwo;
    this.statusIconThree = statusIconThree;
    this.statusIconFour = statusIconFour;
    this.versionText = versionText;
    this.versionIcon = versionIcon;
    this.mainContainer = mainContainer;
    this.secondaryContainer = secondaryContainer;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.profileCard = profileCard;
    this.saveButton = saveButton;
    this.settingsContainer = settingsContainer;
    this.settingsText = settingsText;
    this.settingsLayout = settingsLayout;
    this.logoutText = logoutText;
    this.logoutLayout = logoutLayout;
  }
}
