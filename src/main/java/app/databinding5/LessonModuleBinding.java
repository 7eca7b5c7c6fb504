/*
 * Exposes thirteen views of a lesson row as public final fields, among them name, time, live-tag
 * and reminder views. It holds one UnpurchasedCourseModuleListBundle variable and has no listener.
 * A subclass finds the views and passes them in constructor order. It also implements setModule,
 * whose stored value getModule returns.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class LessonModuleBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Barrier barrier1;

  public final View bottomDivider;

  public final TextView demoTagTv;

  public final ImageView imageView7;

  public final ConstraintLayout itemLayout;

  public final TextView lessonNameTv;

  public final TextView liveTag;

  public final TextView moduleContTimeTv;

  public final TextView moduleTagLiveGreyBorder;

  public final TextView moduleTagLiveRedBorder;

  public final ImageView reminderIv;

  public final ImageView seenIv;

  /**
   * Written only by the subclass setModule. Nothing in the binding copies its data into the views,
   * so whoever holds the binding fills the row's content.
   */
  protected UnpurchasedCourseModuleListBundle mModule;
  public UnpurchasedCourseModuleListBundle getModule() { return mModule; }

  /**
   * The thirteen view arguments must keep this order, because the subclass casts each one from a
   * fixed slot of its bindings array.
   */
  protected LessonModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Barrier barrier1, View bottomDivider, TextView demoTagTv,
      ImageView imageView7, ConstraintLayout itemLayout, TextView lessonNameTv, TextView liveTag,
      TextView moduleContTimeTv, TextView moduleTagLiveGreyBorder, TextView moduleTagLiveRedBorder,
      ImageView reminderIv, ImageView seenIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.barrier1 = barrier1;
    this.bottomDivider = bottomDivider;
    this.demoTagTv = demoTagTv;
    this.imageView7 = imageView7;
    this.itemLayout = itemLayout;
    this.lessonNameTv = lessonNameTv;
    this.liveTag = liveTag;
    this.moduleContTimeTv = moduleContTimeTv;
    this.moduleTagLiveGreyBorder = moduleTagLiveGreyBorder;
    this.moduleTagLiveRedBorder = moduleTagLiveRedBorder;
    this.reminderIv = reminderIv;
    this.seenIv = seenIv;
  }

  public abstract void setModule(UnpurchasedCourseModuleListBundle module);
}
