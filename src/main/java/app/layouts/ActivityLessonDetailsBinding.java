/*
 * Holds direct references to the widgets of the lesson details screen, plus a nested binding for
 * its included header, so screen code can reach them without lookups by id. The single protected
 * constructor takes all of them as positional arguments and stores each one in a public final
 * field. ActivityLessonDetailsBindingImpl is the subclass that supplies them, casting them out of
 * the slot array that data binding fills while walking the inflated view tree. Because every field
 * is final and set only in that constructor, a reference never changes for the life of the
 * binding, and a new inflation yields a new binding object.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Declares fields and a constructor only; flag handling, header forwarding and the two containers
 * that have no field here (slots 0 and 2) live in ActivityLessonDetailsBindingImpl.
 */
public abstract class ActivityLessonDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 6 (id app_bar_layout); collapsingToolbar comes from slot 7 and toolbarLessons
   * from slot 27.
   */
  public final AppBarLayout appBarLayout;

  /**
   * Typed MaterialCardView although the Impl takes it from the view with id backdrop_iv (slot 39),
   * and backdropCard2 from backdrop_iv_2 (slot 58); the Impl's cast throws ClassCastException at
   * construction if that layout widget is not a card.
   */
  public final MaterialCardView backdropCard;

  public final MaterialCardView backdropCard2;

  public final TextView bottomText;

  public final TextView chapterTag;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * constraintLayout, constraintLayout2 and constraintLayout3 share one type, so only the Impl's
   * argument order ties them to slots 35, 44 and 54 (ids constraintLayout, constraintLayout2 and
   * constraintLayout_2); swapping two of those arguments would still compile.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ImageView contentLockedImageView;

  public final TextView contentLockedTextView;

  /** The fade over the list while the module is locked; its background is set to the gradient. */
  public final View moduleLockGradient;

  /**
   * Declared next to moduleLockGradient, yet both are the last two constructor arguments and are
   * filled from slots 75 and 76; field order here says nothing about argument order.
   */
  public final TextView moduleLockTitle;

  /**
   * Declared as plain View, like durationTv, moduleNameTv, numberOvalIv, timelineIv and the other
   * View-typed fields, so using widget-specific methods needs a cast by the caller.
   */
  public final View courseNavLayout;

  public final LottieAnimationView dancingStar;

  public final View downloadStateView;

  public final View downloadStateView2;

  public final View durationTv;

  public final View durationTv2;

  public final RecyclerView exploreLessonsRv;

  public final ConstraintLayout greetingConstraintLayout;

  public final RelativeLayout greetingRelativeLayout;

  public final ConstraintLayout headerLayout;

  public final MaterialCardView headerCard;

  /**
   * A binding object, not a View: the Impl takes it from slot 5, where the header include is
   * bound, registers it with setContainedBinding and forwards executeBindings, hasPendingBindings
   * and invalidateAll to it.
   */
  public final LessonDetailsHeaderBinding lessonHeader;

  /**
   * Slot 3, mapped by id; unlike lessonHeader it carries no binding object, so views inside it are
   * not exposed through this class.
   */
  public final View include9;

  public final MaterialCardView itemCard;

  public final MaterialCardView itemCard2;

  public final ConstraintLayout itemsLayout;

  public final ShimmerFrameLayout lessonHeaderShimmer;

  public final TextView lessonHeadingTv;

  /**
   * lessonHeadingTvShimmer, lessonTagShimmer and studentEnrolledTvShimmer are separate views with
   * their own slots (25, 24, 26), apart from lessonHeadingTv, lessonTag and studentEnrolledTv (16,
   * 12, 18), so setting one does not change the other.
   */
  public final TextView lessonHeadingTvShimmer;

  public final TextView lessonLiveStatus;

  public final TextView lessonTag;

  public final TextView lessonTagShimmer;

  public final TextView lessonWasLiveDateTv;

  public final TextView lessonWasLiveTv;

  public final NestedScrollView lessonsNestedScrollView;

  public final TextView liveTag;

  /**
   * Slot 1, the view whose include table entry puts the header binding into slot 5; the Impl
   * clears its tag after construction.
   */
  public final ConstraintLayout rootContentLayout;

  public final RelativeLayout masterclassJoinSeriesLayout;

  public final FrameLayout mcJoinSeriesButtonFrame;

  public final MaterialButton mcSeriesJoinButton;

  public final View moduleNameTv;

  public final View moduleNameTv2;

  /**
   * numberOvalIv, numberOvalIv2 and numberOvalIv3 sit in slots 36, 45 and 55, and the timelineIv
   * field with the same suffix takes the next slot each time (37, 46, 56).
   */
  public final View numberOvalIv;

  public final View numberOvalIv2;

  public final View numberOvalIv3;

  public final View practiceCountTimeTv;

  public final MaterialCardView practiceItemCard;

  public final ConstraintLayout practiceLogoLayout;

  public final MaterialCardView practiceLogoCard;

  public final View practiceLogoIv;

  public final View practiceNameTv;

  public final MaterialButton remindButton;

  public final ConstraintLayout roundedCornerLayout;

  public final ShimmerFrameLayout recyclerShimmer;

  public final ImageView saveLessonIv;

  public final ImageView shareLessonIv;

  /**
   * startActivityLayout, startActivityLayout2 and startActivityLayout3 come from slots 43, 62 and
   * 53, so the suffixes follow the ids start_activity_cl, start_activity_cl_2 and
   * start_activity_cl_3, not the slot order.
   */
  public final View startActivityLayout;

  public final View startActivityLayout2;

  public final View startActivityLayout3;

  public final ImageView streamingIv;

  public final TextView studentEnrolledTv;

  public final TextView studentEnrolledTvShimmer;

  public final ConstraintLayout tagsLayout;

  public final TextView thanksNote;

  public final View timelineIv;

  public final View timelineIv2;

  public final View timelineIv3;

  public final Toolbar toolbarLessons;

  public final ImageView toolbarNavigationIv;

  public final TextView toolbarTv;

  public final MaterialButton viewPreviousClassButton;

  public final TextView wasLiveTag;

  /**
   * Arguments are positional and many share a type (View, TextView, ConstraintLayout,
   * MaterialCardView), so a caller that reorders them still compiles but attaches the wrong widget
   * to a field. _localFieldCount goes straight to ViewDataBinding, which sizes its table of
   * observed local fields from it; the Impl passes 1.
   */
  protected ActivityLessonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialCardView backdropCard, MaterialCardView backdropCard2,
      TextView bottomText, TextView chapterTag, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ImageView contentLockedImageView,
      TextView contentLockedTextView, View courseNavLayout, LottieAnimationView dancingStar,
      View downloadStateView, View downloadStateView2, View durationTv, View durationTv2,
      RecyclerView exploreLessonsRv, ConstraintLayout greetingConstraintLayout,
      RelativeLayout greetingRelativeLayout, ConstraintLayout headerLayout,
      MaterialCardView headerCard, LessonDetailsHeaderBinding lessonHeader, View include9,
      MaterialCardView itemCard, MaterialCardView itemCard2, ConstraintLayout itemsLayout,
      ShimmerFrameLayout lessonHeaderShimmer, TextView lessonHeadingTv,
      TextView lessonHeadingTvShimmer, TextView lessonLiveStatus, TextView lessonTag,
      TextView lessonTagShimmer, TextView lessonWasLiveDateTv, TextView lessonWasLiveTv,
      NestedScrollView lessonsNestedScrollView, TextView liveTag, ConstraintLayout rootContentLayout,
      RelativeLayout masterclassJoinSeriesLayout, FrameLayout mcJoinSeriesButtonFrame,
      MaterialButton mcSeriesJoinButton, View moduleNameTv, View moduleNameTv2, View numberOvalIv,
      View numberOvalIv2, View numberOvalIv3, View practiceCountTimeTv,
      MaterialCardView practiceItemCard, ConstraintLayout practiceLogoLayout,
      MaterialCardView practiceLogoCard, View practiceLogoIv, View practiceNameTv,
      MaterialButton remindButton, ConstraintLayout roundedCornerLayout,
      ShimmerFrameLayout recyclerShimmer, ImageView saveLessonIv, ImageView shareLessonIv,
      View startActivityLayout, View startActivityLayout2, View startActivityLayout3,
      ImageView streamingIv, TextView studentEnrolledTv, TextView studentEnrolledTvShimmer,
      ConstraintLayout tagsLayout, TextView thanksNote, View timelineIv, View timelineIv2,
      View timelineIv3, Toolbar toolbarLessons, ImageView toolbarNavigationIv, TextView toolbarTv,
      MaterialButton viewPreviousClassButton, TextView wasLiveTag, View moduleLockGradient,
      TextView moduleLockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field copies the reference as given with no null check, so a slot the layout did not
    // provide leaves that field null.
    this.appBarLayout = appBarLayout;
    this.backdropCard = backdropCard;
    this.backdropCard2 = backdropCard2;
    this.bottomText = bottomText;
    this.chapterTag = chapterTag;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.contentLockedImageView = contentLockedImageView;
    this.contentLockedTextView = contentLockedTextView;
    this.courseNavLayout = courseNavLayout;
    this.dancingStar = dancingStar;
    this.downloadStateView = downloadStateView;
    this.downloadStateView2 = downloadStateView2;
    this.durationTv = durationTv;
    this.durationTv2 = durationTv2;
    this.exploreLessonsRv = exploreLessonsRv;
    this.greetingConstraintLayout = greetingConstraintLayout;
    this.greetingRelativeLayout = greetingRelativeLayout;
    this.headerLayout = headerLayout;
    this.headerCard = headerCard;
    this.lessonHeader = lessonHeader;
    this.include9 = include9;
    this.itemCard = itemCard;
    this.itemCard2 = itemCard2;
    this.itemsLayout = itemsLayout;
    this.lessonHeaderShimmer = lessonHeaderShimmer;
    this.lessonHeadingTv = lessonHeadingTv;
    this.lessonHeadingTvShimmer = lessonHeadingTvShimmer;
    this.lessonLiveStatus = lessonLiveStatus;
    this.lessonTag = lessonTag;
    this.lessonTagShimmer = lessonTagShimmer;
    this.lessonWasLiveDateTv = lessonWasLiveDateTv;
    this.lessonWasLiveTv = lessonWasLiveTv;
    this.lessonsNestedScrollView = lessonsNestedScrollView;
    this.liveTag = liveTag;
    this.rootContentLayout = rootContentLayout;
    this.masterclassJoinSeriesLayout = masterclassJoinSeriesLayout;
    this.mcJoinSeriesButtonFrame = mcJoinSeriesButtonFrame;
    this.mcSeriesJoinButton = mcSeriesJoinButton;
    this.moduleNameTv = moduleNameTv;
    this.moduleNameTv2 = moduleNameTv2;
    this.numberOvalIv = numberOvalIv;
    this.numberOvalIv2 = numberOvalIv2;
    this.numberOvalIv3 = numberOvalIv3;
    this.practiceCountTimeTv = practiceCountTimeTv;
    this.practiceItemCard = practiceItemCard;
    this.practiceLogoLayout = practiceLogoLayout;
    this.practiceLogoCard = practiceLogoCard;
    this.practiceLogoIv = practiceLogoIv;
    this.practiceNameTv = practiceNameTv;
    this.remindButton = remindButton;
    this.roundedCornerLayout = roundedCornerLayout;
    this.recyclerShimmer = recyclerShimmer;
    this.saveLessonIv = saveLessonIv;
    this.shareLessonIv = shareLessonIv;
    this.startActivityLayout = startActivityLayout;
    this.startActivityLayout2 = startActivityLayout2;
    this.startActivityLayout3 = startActivityLayout3;
    this.streamingIv = streamingIv;
    this.studentEnrolledTv = studentEnrolledTv;
    this.studentEnrolledTvShimmer = studentEnrolledTvShimmer;
    this.tagsLayout = tagsLayout;
    this.thanksNote = thanksNote;
    this.timelineIv = timelineIv;
    this.timelineIv2 = timelineIv2;
    this.timelineIv3 = timelineIv3;
    this.toolbarLessons = toolbarLessons;
    this.toolbarNavigationIv = toolbarNavigationIv;
    this.toolbarTv = toolbarTv;
    this.viewPreviousClassButton = viewPreviousClassButton;
    this.wasLiveTag = wasLiveTag;
    this.moduleLockGradient = moduleLockGradient;
    this.moduleLockTitle = moduleLockTitle;
  }
}
