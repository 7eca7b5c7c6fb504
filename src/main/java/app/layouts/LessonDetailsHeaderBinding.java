/*
 * Holds the views of the lesson details header as public final fields, each assigned once in the
 * constructor; ActivityLessonDetailsBindingImpl casts its included header binding to this type and
 * drives its rebinds through it.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LessonDetailsHeaderBinding extends ViewDataBinding {
  public final TextView chapterTagTv;

  public final ConstraintLayout contentLayout;

  public final TextView enrolledTv;

  public final LinearLayout headerRoot;

  public final TextView headingTv;

  public final ImageView leftIcon;

  public final TextView lessonTagTv;

  public final TextView lessonTitleTv;

  public final LottieAnimationView liveAnimation;

  public final TextView liveTagTv;

  /**
   * A LinearLayout here, while the activity binding's itemsLayout is a ConstraintLayout; the two
   * are separate fields of separate bindings.
   */
  public final LinearLayout itemsLayout;

  public final ImageView rightIcon;

  public final ImageView streamingIcon;

  public final LinearLayout tagsLayout;

  public final TextView wasLiveDateTv;

  public final LinearLayout wasLiveLayout;

  public final TextView wasLiveTv;

  /**
   * Parameter order differs from field order, and eight TextViews and four LinearLayouts sit among
   * the parameters, so a subclass must pass arguments in exactly this sequence; a swap between two
   * of the same type compiles but puts the wrong view on a field.
   */
  protected LessonDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRoot, ImageView leftIcon, ImageView rightIcon, TextView headingTv,
      LinearLayout tagsLayout, LinearLayout itemsLayout, LottieAnimationView liveAnimation,
      ConstraintLayout contentLayout, ImageView streamingIcon, TextView lessonTitleTv,
      TextView enrolledTv, TextView wasLiveTv, TextView wasLiveDateTv, TextView lessonTagTv,
      TextView chapterTagTv, TextView liveTagTv, LinearLayout wasLiveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRoot = headerRoot;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headingTv = headingTv;
    this.tagsLayout = tagsLayout;
    this.itemsLayout = itemsLayout;
    this.liveAnimation = liveAnimation;
    this.contentLayout = contentLayout;
    this.streamingIcon = streamingIcon;
    this.lessonTitleTv = lessonTitleTv;
    this.enrolledTv = enrolledTv;
    this.wasLiveTv = wasLiveTv;
    this.wasLiveDateTv = wasLiveDateTv;
    this.lessonTagTv = lessonTagTv;
    this.chapterTagTv = chapterTagTv;
    this.liveTagTv = liveTagTv;
    this.wasLiveLayout = wasLiveLayout;
  }
}
